/*
 * One method: the implementing screen inflates its own binding from the inflater it is handed, and
 * returns it.
 */
package app.host;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * The screen that hosts the ringtone picker pages: it builds its own view binding, which holds
 * the pager the pages live in.
 */
public interface PickerHost {
    ViewBinding createBinding(LayoutInflater inflater);
}
