/*
 * Attached to a ConstraintLayout in a CoordinatorLayout, this behavior treats any Snackbar layout
 * as a dependency and defaults the child's dodge edge to the bottom, so the parent moves it clear
 * of views inset on that edge. Snackbar changes reach a no-op hook and report no movement.
 */
package com.quanobex.moonworshipper.ui.main.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MainButtonLayoutBehavior extends CoordinatorLayout.Behavior {

    private final Context context;

    public MainButtonLayoutBehavior(){
        // Here the context stays null; inflation from a layout_behavior attribute goes through the
        // two-argument constructor instead.
        context = null;
    }


    public MainButtonLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The child is cast to ConstraintLayout, so attaching this behavior to any other view type
        // throws ClassCastException.
        return isSnackbar(parent, (ConstraintLayout)child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return applySnackbarOffset(parent, (ConstraintLayout)child, dependency);
    }

    private void onSnackbarAnchored(CoordinatorLayout parent, ConstraintLayout child, View dependency){

        //we can offset here if needed
    }

    public boolean isSnackbar(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    public boolean applySnackbarOffset(CoordinatorLayout parent, ConstraintLayout child, View dependency){

        if(dependency instanceof Snackbar.SnackbarLayout){
            onSnackbarAnchored(parent, child, dependency);
        }
        // Always false, because the hook leaves the child untouched.
        return false;
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams lp) {
        // A value already present in the layout params wins; only an unset value of zero becomes
        // Gravity.BOTTOM.
        if(lp.dodgeInsetEdges == 0)
            lp.dodgeInsetEdges = Gravity.BOTTOM;
    }


}
