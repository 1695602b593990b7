/*
 * Value-change listener for the custom NumberPicker that forwards the picker with its old and new
 * values to the static onPickerValueChanged, passing the stored activity as the first argument.
 */
package app.ui.listeners;

import com.quanobex.moonworshipper.ui.obbelia.ObbeliaSelectorActivity;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;

public final class ObbeliaPickerListener implements NumberPicker.ValueChangeListener {
  public final ObbeliaSelectorActivity activity;

  public ObbeliaPickerListener(ObbeliaSelectorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    ObbeliaSelectorActivity.onPickerValueChanged(this.activity, picker, oldValue, newValue);
  }
}
