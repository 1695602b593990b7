/*
 * Abstract class that declares no fields or methods; it adds only a type.
 */
package com.quanobex.moonworshipper.ui.views.timepicker;

public abstract class TimePickerBase {
}
