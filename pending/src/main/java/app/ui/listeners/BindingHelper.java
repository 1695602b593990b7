/*
 * Singleton offering two hooks that take an AlarmSetupBinding; calling either one has no effect on
 * the binding.
 */
package app.ui.listeners;

import app.binding.AlarmSetupBinding;

public final class BindingHelper {
  public static final BindingHelper INSTANCE = new BindingHelper();

  private BindingHelper() {
  }

  public final void applyBinding(AlarmSetupBinding binding) {
  }

  public final void releaseBinding(AlarmSetupBinding binding) {
  }
}
