/*
 * Inflates or wraps a dialog layout with an input field, confirm and cancel buttons, a progress
 * bar and a message text, failing fast with the name of the first missing view. inflate only
 * builds the tree and can attach it; bind does every lookup and also works on a tree inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import com.quanobex.moonworshipper.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText inputField;

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final ProgressBar progressBar;

  public final TextView messageText;

  private EditTextDialogBinding(LinearLayout rootView, EditText inputField,
      MaterialButton confirmButton, MaterialButton cancelButton, ProgressBar progressBar,
      TextView messageText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly; with
   * false, parent is only used for layout params and may be null.
   */
  public static EditTextDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTextDialogBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.dialog_input;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // AlarmDetailBinding binds the same dialog_confirm and dialog_cancel ids, so both layouts
      // need views with these ids for either bind to succeed.
      id = R.id.dialog_confirm;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      // Cast to plain TextView, so any TextView subclass in the layout is accepted here.
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a LinearLayout throws
      // ClassCastException even though every child was found.
      return new EditTextDialogBinding((LinearLayout) rootView, inputField, confirmButton, cancelButton, progressBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
