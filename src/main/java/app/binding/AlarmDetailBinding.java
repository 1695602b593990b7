/*
 * Inflates or wraps the alarm_detail layout and resolves its header, two buttons, ten value texts,
 * icon, progress bar and footer into public final fields, so callers reach them without repeated
 * lookups. inflate creates the view tree and can attach it to the parent, then hands the root to
 * bind. bind checks all sixteen looked-up views and builds the object through the private
 * constructor. The root is stored twice, as rootView and as contentLayout. Once built, the binding
 * only holds references and never changes them.
 */
package app.binding;

import android.view.LayoutInflater;
import com.quanobex.moonworshipper.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in contentLayout.
   */
  private final LinearLayout rootView;

  public final WakeyTextView headerText;

  /**
   * Bound from the dialog_confirm id, and secondaryButton from dialog_cancel, the same ids
   * EditTextDialogBinding uses for its confirm and cancel buttons.
   */
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final WakeyTextView firstValueText;

  public final WakeyTextView secondValueText;

  public final WakeyTextView thirdValueText;

  public final WakeyTextView fourthValueText;

  public final WakeyTextView fifthValueText;

  public final WakeyTextView sixthValueText;

  public final WakeyTextView seventhValueText;

  public final WakeyTextView eighthValueText;

  public final WakeyTextView ninthValueText;

  public final WakeyTextView tenthValueText;

  public final AppCompatImageView iconImage;

  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it is always
   * the same object getRoot() returns.
   */
  public final LinearLayout contentLayout;

  public final WakeyTextView footerText;

  /**
   * Only bind calls this, and only after each lookup has succeeded, so none of the fields is ever
   * null.
   */
  private AlarmDetailBinding(LinearLayout rootView, WakeyTextView headerText,
      MaterialButton primaryButton, MaterialButton secondaryButton, WakeyTextView firstValueText,
      WakeyTextView secondValueText, WakeyTextView thirdValueText, WakeyTextView fourthValueText,
      WakeyTextView fifthValueText, WakeyTextView sixthValueText, WakeyTextView seventhValueText,
      WakeyTextView eighthValueText, WakeyTextView ninthValueText, WakeyTextView tenthValueText,
      AppCompatImageView iconImage, ProgressBar progressBar, LinearLayout contentLayout,
      WakeyTextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    this.sixthValueText = sixthValueText;
    this.seventhValueText = seventhValueText;
    this.eighthValueText = eighthValueText;
    this.ninthValueText = ninthValueText;
    this.tenthValueText = tenthValueText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent's layout params are still applied, then adds
   * the view itself only when attachToParent is true; a null parent with attachToParent true fails
   * at addView with a NullPointerException.
   */
  public static AlarmDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  public static AlarmDetailBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was searched,
    // and the code after the block turns that id into the error; reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.headerText;
      // findChildViewById searches below rootView; the cast throws ClassCastException if a view
      // with this id exists but is of another type, which is a different error from the
      // missing-view path.
      WakeyTextView headerText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.firstValueText;
      WakeyTextView firstValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = R.id.secondValueText;
      WakeyTextView secondValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.thirdValueText;
      WakeyTextView thirdValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      id = R.id.fourthValueText;
      WakeyTextView fourthValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValueText == null) {
        break missingId;
      }

      id = R.id.fifthValueText;
      WakeyTextView fifthValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthValueText == null) {
        break missingId;
      }

      id = R.id.sixthValueText;
      WakeyTextView sixthValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthValueText == null) {
        break missingId;
      }

      id = R.id.seventhValueText;
      WakeyTextView seventhValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhValueText == null) {
        break missingId;
      }

      id = R.id.eighthValueText;
      WakeyTextView eighthValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthValueText == null) {
        break missingId;
      }

      id = R.id.ninthValueText;
      WakeyTextView ninthValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthValueText == null) {
        break missingId;
      }

      id = R.id.tenthValueText;
      WakeyTextView tenthValueText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthValueText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, so it can never trigger the
      // missing-view error; a root that is not a LinearLayout throws ClassCastException here,
      // before footerText is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.footerText;
      WakeyTextView footerText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new AlarmDetailBinding((LinearLayout) rootView, headerText, primaryButton, secondaryButton, firstValueText, secondValueText, thirdValueText, fourthValueText, fifthValueText, sixthValueText, seventhValueText, eighthValueText, ninthValueText, tenthValueText, iconImage, progressBar, contentLayout, footerText);
    }
    // getResourceName turns the integer id into its full resource name, so a missing footer
    // reports a name ending in id/footerText; an id the resources do not know makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
