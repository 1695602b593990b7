/*
 * Adapts the sorter's completion callback to the registration service. It holds the service passed
 * in at construction and, when onComplete fires, hands it to the service's static completion
 * method.
 */
package app.callbacks;

import com.quanobex.moonworshipper.alarm.register.AlarmRegisterService;

import sorting.SortCallback;

/**
 * Tells the registration service that the sorter has registered every alarm, so that it
 * announces completion and stops.
 */
public final class RegistrationCompleteListener implements SortCallback {

    private final AlarmRegisterService service;

    public RegistrationCompleteListener(AlarmRegisterService service) {
        this.service = service;
    }

    @Override
    public void onComplete() {
        AlarmRegisterService.completeRegistration(service);
    }
}
