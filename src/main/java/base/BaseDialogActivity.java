/*
 * Lets dialog screens choose between a view binding and a plain layout through two overridable
 * hooks; the final createBinding turns their answers into the content.
 */
package base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.location.LocationActivity;

/**
 * Base of the card-style dialog screens. A screen gives its content either as a view binding
 * (inflateBinding) or as a layout resource (getLayoutId); LocationActivity sets it as the
 * content view and then binds the screen's ButterKnife fields and clicks.
 */
public abstract class BaseDialogActivity<B extends ViewBinding> extends LocationActivity<B> {

    /** The screen's view binding, or null when it names a layout through getLayoutId instead. */
    public B inflateBinding(LayoutInflater inflater) {
        return null;
    }

    /** The screen's layout when it has no view binding; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public final B createBinding(LayoutInflater inflater) {
        B binding = inflateBinding(inflater);
        // A binding wins when both are given, and the layout is then ignored. With neither,
        // nothing is set here and null is returned.
        if (binding == null && getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        return binding;
    }
}
