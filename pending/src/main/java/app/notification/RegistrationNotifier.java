package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.v_2;

import com.quanobex.moonworshipper.ui.main.MainActivity;

import app.utils.ColorCompat;
import app.utils.FlavorUtils;

/**
 * Builds the notifications shown by the registration service.
 */
public final class RegistrationNotifier {

    public static final RegistrationNotifier instance = new RegistrationNotifier();

    private RegistrationNotifier() { }

    /**
     * The channel id string is used exactly as written. It must match the id the channel was
     * created with.
     */
    public static final Notification buildRegistrationNotification(Context context) {
        // Request code 10 opens the main screen with FLAG_IMMUTABLE. A matching PendingIntent that
        // already exists is reused with its original extras.
        Notification build =
                new v_2.e_2(context, "regitration_service")
                        .z(1)
                        .l(context.getString(2132017769))
                        .t(false)
                        .h(ColorCompat.getColorCompat(context, 2131100636))
                        .i(true)
                        .u(FlavorUtils.isWakeyFlavor() ? 2131231186 : 2131231051)
                        .j(PendingIntent.getActivity(context, 10, MainActivity.launcher.createIntent(context), PendingIntent.FLAG_IMMUTABLE))
                .b();
        return build;
    }

    /**
     * Differs from the normal registration notification in channel, text and colour. It opens the
     * same main-screen intent.
     */
    public static final Notification buildRegistrationIssueNotification(Context context) {
        Notification build =
                new v_2.e_2(context, "registration_service_issue")
                        .z(1)
                        .l(context.getString(2132017770))
                        .k(context.getString(2132017771))
                        .t(true)
                        .h(ColorCompat.getColorCompat(context, 2131100627))
                        .i(true)
                        .u(FlavorUtils.isWakeyFlavor() ? 2131231186 : 2131231051)
                        .j(PendingIntent.getActivity(context, 10, MainActivity.launcher.createIntent(context), PendingIntent.FLAG_IMMUTABLE))
                        .b();
        return build;
    }
}
