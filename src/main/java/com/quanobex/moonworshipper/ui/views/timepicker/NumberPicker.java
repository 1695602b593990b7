/*
 * Wraps the platform number wheel in a frame, so screens use one view type whose getters and
 * setters pass straight through to the inner wheel, which holds all the state. The constructor
 * builds the wheel and adds it as the only child, full width and as tall as it needs. The listener
 * adapter replaces the platform picker argument with this wrapper, so a caller that compares the
 * picker against its own field matches the frame it holds, not the inner wheel.
 */
package com.quanobex.moonworshipper.ui.views.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app's number wheel: the platform wheel inside a frame, with a change listener that is handed
 * this picker. Values run from minValue to maxValue; displayedValues, when set, are the labels shown
 * for them in order.
 */
public class NumberPicker extends FrameLayout {

    /** Told when the user turns the wheel from one value to another. */
    public interface ValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final android.widget.NumberPicker wheel;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new android.widget.NumberPicker(context);
        // Blocking focus for descendants keeps the wheel's inner text field from taking focus, so
        // values are changed by scrolling rather than by typing.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getMinValue() {
        return wheel.getMinValue();
    }

    public void setMinValue(int minValue) {
        wheel.setMinValue(minValue);
    }

    public int getMaxValue() {
        return wheel.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        wheel.setMaxValue(maxValue);
    }

    public int getValue() {
        return wheel.getValue();
    }

    /** Sets the value without telling the listener, as the platform wheel does. */
    public void setValue(int value) {
        wheel.setValue(value);
    }

    public String[] getDisplayedValues() {
        return wheel.getDisplayedValues();
    }

    public void setDisplayedValues(String[] displayedValues) {
        wheel.setDisplayedValues(displayedValues);
    }

    public void setOnValueChangedListener(ValueChangeListener listener) {
        // A null listener clears the platform listener instead of being wrapped. The lambda
        // captures this, so the picker passed on is always the wrapper, and the inner wheel's own
        // picker argument is dropped.
        wheel.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }
}
