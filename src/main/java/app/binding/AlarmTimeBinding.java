/*
 * Binds a layout with a CoordinatorLayout root that holds a card, a GIF view, a time picker, a
 * view switcher and several texts, images and a save button, exposing each as a public final
 * field. inflate(inflater) is the parentless shortcut to the three-argument inflate, which
 * inflates, optionally attaches and defers to bind. bind checks all seventeen looked-up views
 * before calling the private constructor, and also stores the root as coordinator. Some lookups
 * use named R.id constants and others literal integers; both go through the same null check and
 * error path.
 */
package app.binding;

import android.view.LayoutInflater;
import com.quanobex.moonworshipper.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.droidsonroids.gif.GifImageView;

public final class AlarmTimeBinding implements ViewBinding {
  /**
   * Root of the tree and the same object bind stores in coordinator, so getRoot() and coordinator
   * always agree.
   */
  private final CoordinatorLayout rootView;

  /**
   * Bound from card_divider, while dividerView comes from card_spacer and overlayView from
   * card_separator; all three are plain View references with no cast.
   */
  public final View backgroundView;

  public final WakeyTextView titleText;

  public final MaterialButton saveButton;

  public final WakeyTextView subtitleText;

  public final CardView cardContainer;

  /**
   * Not searched for: bind assigns the root view cast to CoordinatorLayout.
   */
  public final CoordinatorLayout coordinator;

  public final GifImageView animationView;

  public final FrameLayout frameContainer;

  public final ImageView iconImage;

  public final View dividerView;

  public final View overlayView;

  public final FrameLayout bottomFrame;

  public final ImageView closeImage;

  public final LinearLayout buttonRow;

  public final ViewSwitcher switcher;

  public final WakeyTextView labelText;

  public final WakeyTextView hintText;

  public final TimePicker timePicker;

  private AlarmTimeBinding(CoordinatorLayout rootView, View backgroundView,
      WakeyTextView titleText, MaterialButton saveButton, WakeyTextView subtitleText,
      CardView cardContainer, CoordinatorLayout coordinator, GifImageView animationView,
      FrameLayout frameContainer, ImageView iconImage, View dividerView, View overlayView,
      FrameLayout bottomFrame, ImageView closeImage, LinearLayout buttonRow,
      ViewSwitcher switcher, WakeyTextView labelText, WakeyTextView hintText,
      TimePicker timePicker) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.subtitleText = subtitleText;
    this.cardContainer = cardContainer;
    this.coordinator = coordinator;
    this.animationView = animationView;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
    this.bottomFrame = bottomFrame;
    this.closeImage = closeImage;
    this.buttonRow = buttonRow;
    this.switcher = switcher;
    this.labelText = labelText;
    this.hintText = hintText;
    this.timePicker = timePicker;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the root's own layout params are not
   * resolved against any parent and the view is left unattached; the caller places getRoot() where
   * it is needed.
   */
  public static AlarmTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlarmTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; attaching is left to the addView below so that both cases go
    // through the same bind call.
    View root = inflater.inflate(2131624015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlarmTimeBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.card_divider;
      // No cast because the field is a plain View, so any view type with this id is accepted; only
      // its absence fails.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Literal ids get the same handling as R.id constants: id is set first so that a failed
      // lookup can still be named by getResourceName below.
      id = 2131427459;
      WakeyTextView titleText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427470;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131427477;
      WakeyTextView subtitleText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so it cannot trigger the missing-view path; a
      // root that is not a CoordinatorLayout throws ClassCastException here, after five lookups
      // have already passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.mGif;
      GifImageView animationView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.mMoon;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mMoonBase;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.card_spacer;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.card_separator;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131428046;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131428047;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131428049;
      LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131428055;
      ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = 2131428102;
      WakeyTextView labelText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428103;
      WakeyTextView hintText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131428131;
      // TimePicker here is the imported ui.views.timepicker class, not android.widget.TimePicker,
      // so the view in the layout must be that class or the cast fails.
      TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new AlarmTimeBinding((CoordinatorLayout) rootView, backgroundView, titleText, saveButton, subtitleText, cardContainer, coordinator, animationView, frameContainer, iconImage, dividerView, overlayView, bottomFrame, closeImage, buttonRow, switcher, labelText, hintText, timePicker);
    }
    // On failure id holds the last value assigned before the break, so a missing time picker
    // reports the name of the id set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
