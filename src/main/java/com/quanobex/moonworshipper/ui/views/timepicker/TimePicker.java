/*
 * Subclasses the platform time picker only to add a restyling step for the moon layout; all three
 * constructors pass straight to the platform ones. applyV2Style clears the background and then
 * walks the view tree recursively, turning every TextView it reaches white.
 */
package com.quanobex.moonworshipper.ui.views.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The time picker of the picker screen: the platform picker, which the moon layout (V2) restyles
 * for its night sky.
 */
public class TimePicker extends android.widget.TimePicker {

    public TimePicker(Context context) {
        super(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the picker's background and turns its texts white, so it sits on the moon layout's
     * sky.
     */
    public void applyV2Style() {
        setBackgroundColor(Color.TRANSPARENT);
        // The texts are found by walking the picker's own children, since the platform picker
        // builds its inner views itself; the walk runs once, so views added after this call keep
        // their own colours.
        whitenTexts(this);
    }

    private static void whitenTexts(View view) {
        // Any TextView, subclasses included, is coloured and not searched further; other groups
        // are searched child by child, depth first.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                whitenTexts(group.getChildAt(i));
            }
        }
    }
}
