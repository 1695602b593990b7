/*
 * Binds the views of one inflated screen layout to typed fields, so callers reach them through one
 * object and skip further lookups. inflate inflates the layout and then passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind makes nineteen id lookups and one
 * cast of the root, in a fixed order, and stops at the first view that is absent. The private
 * constructor runs only after every lookup has succeeded, so each of the twenty fields is non-null
 * on any instance. The root must be a CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;
import com.sofakingforever.stars.AnimatedStarsView;

import pl.droidsonroids.gif.GifImageView;

public final class TimePickerScreenBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final FrameLayout leftFrame;

  /**
   * Holds the view with the timePickerButton id.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Not found by id: bind fills it by casting rootView, so it is the same object as the root and
   * always agrees with getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GifImageView gifView;

  /**
   * Each of the four guidelines is looked up separately, and bind fails if any one of them is
   * absent from the layout.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * topLayout holds the view with the pickerTopLayout id, and bottomLayout holds the one with the
   * pickerBottomLayout id.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * starsView holds the view with the topStarsView id and farStarsView holds the one with the
   * bottomStarsView id. Each is paired with its own frame field, which bind requires as well.
   */
  @NonNull
  public final AnimatedStarsView starsView;

  @NonNull
  public final FrameLayout starsFrame;

  @NonNull
  public final AnimatedStarsView farStarsView;

  @NonNull
  public final FrameLayout farStarsFrame;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view with the contentFrame id, so the field name and the id differ.
   */
  @NonNull
  public final FrameLayout footerFrame;

  /**
   * Private, so bind is the only caller and every reference passed in has already been
   * null-checked.
   */
  private TimePickerScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull View firstView,
      @NonNull View secondView, @NonNull FrameLayout leftFrame, @NonNull MaterialButton button,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull GifImageView gifView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineBottom,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull AnimatedStarsView starsView, @NonNull FrameLayout starsFrame,
      @NonNull AnimatedStarsView farStarsView, @NonNull FrameLayout farStarsFrame,
      @NonNull ViewSwitcher viewSwitcher, @NonNull TimePicker timePicker,
      @NonNull Toolbar toolbar, @NonNull FrameLayout footerFrame) {
    this.rootLayout = rootLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.leftFrame = leftFrame;
    this.button = button;
    this.coordinatorLayout = coordinatorLayout;
    this.gifView = gifView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTop = guidelineTop;
    this.guidelineRight = guidelineRight;
    this.guidelineBottom = guidelineBottom;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.starsView = starsView;
    this.starsFrame = starsFrame;
    this.farStarsView = farStarsView;
    this.farStarsFrame = farStarsFrame;
    this.viewSwitcher = viewSwitcher;
    this.timePicker = timePicker;
    this.toolbar = toolbar;
    this.footerFrame = footerFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params from a parent.
   */
  @NonNull
  public static TimePickerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root and not the parent. A
    // given parent only provides layout params until the separate addView below.
    View root = inflater.inflate(2131623979, parent, false);
    // Passing true with a null parent throws on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that failed. For example,
    // if firstView and secondView are found but leftFrame is not, the message names leftFrame and
    // the remaining sixteen lookups never run.
    missingId: {
      id = R.id.firstView;
      // Declared as a plain View, so any view type with this id is accepted. findChildViewById
      // returns null rather than throwing when no view under rootView matches.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.timePickerButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root of another type throws
      // ClassCastException only after the first four lookups succeed and before gifView is
      // checked, and a missing view among those first four is reported before the type of the root
      // is ever checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.gifView;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.pickerTopLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.pickerBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.topStarsView;
      AnimatedStarsView starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.starsFrame;
      FrameLayout starsFrame = ViewBindings.findChildViewById(rootView, id);
      if (starsFrame == null) {
        break missingId;
      }

      id = R.id.bottomStarsView;
      AnimatedStarsView farStarsView = ViewBindings.findChildViewById(rootView, id);
      if (farStarsView == null) {
        break missingId;
      }

      id = R.id.farStarsFrame;
      FrameLayout farStarsFrame = ViewBindings.findChildViewById(rootView, id);
      if (farStarsFrame == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // rootView is cast again here, so rootLayout and coordinatorLayout end up as the same
      // object.
      return new TimePickerScreenBinding((CoordinatorLayout) rootView, firstView, secondView,
          leftFrame, button, coordinatorLayout, gifView, guidelineLeft, guidelineTop, guidelineRight,
          guidelineBottom, topLayout, bottomLayout, starsView, starsFrame, farStarsView,
          farStarsFrame, viewSwitcher, timePicker, toolbar, footerFrame);
    }
    // Converts the stored id to its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException; code that wants to handle a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
