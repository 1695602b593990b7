/*
 * Binds the views of the layout inflated from R.layout.activity_bedside_clock to twenty typed
 * fields and keeps its FrameLayout root for getRoot. inflate inflates the layout and passes its
 * root to bind, while bind also accepts a root inflated elsewhere. bind looks up all twenty views
 * by id in declaration order and breaks out on the first one that is absent. The private
 * constructor runs only when every lookup succeeds, so all fields of an instance are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.sofakingforever.stars.AnimatedStarsView;

public final class PlayerScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * A Compose host embedded in this view layout and found by id like any other child.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Declared as a plain View, so whatever view type carries the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * A Lottie animation view; bind only checks that it is present and does nothing to it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton button;

  /**
   * Two separate views with their own ids, topStarsView and bottomStarsView, and both are
   * required.
   */
  @NonNull
  public final AnimatedStarsView topStarsView;

  @NonNull
  public final AnimatedStarsView bottomStarsView;

  /**
   * The six text fields that follow each hold the view whose id has the same name as the field,
   * and a missing one fails bind like any other view.
   */
  @NonNull
  public final WakeyTextView titleText;

  @NonNull
  public final WakeyTextView subtitleText;

  @NonNull
  public final WakeyTextView timeText;

  @NonNull
  public final WakeyTextView dateText;

  @NonNull
  public final WakeyTextView hourText;

  @NonNull
  public final WakeyTextView minuteText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Private, so bind is the only way to build an instance and every argument has been
   * null-checked.
   */
  private PlayerScreenBinding(@NonNull FrameLayout rootLayout, @NonNull ComposeView composeView,
      @NonNull View divider, @NonNull FloatingActionButton fab,
      @NonNull AppCompatImageView logoImage, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatSeekBar seekBar,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton button,
      @NonNull AnimatedStarsView topStarsView, @NonNull AnimatedStarsView bottomStarsView,
      @NonNull WakeyTextView titleText, @NonNull WakeyTextView subtitleText,
      @NonNull WakeyTextView timeText, @NonNull WakeyTextView dateText,
      @NonNull WakeyTextView hourText, @NonNull WakeyTextView minuteText,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout bottomLayout) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
    this.divider = divider;
    this.fab = fab;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.seekBar = seekBar;
    this.animationView = animationView;
    this.button = button;
    this.topStarsView = topStarsView;
    this.bottomStarsView = bottomStarsView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_bedside_clock, parent, false);
    // Attaching with a null parent throws on addView, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id of the view being checked is stored before each lookup. If composeView, divider and
    // fab are found but logoImage is not, id holds R.id.logoImage and the other sixteen lookups
    // are skipped.
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches below rootView and yields null, not an exception, when no view
      // has the id.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Holds the view with the generic button id; a layout that drops it fails here even if
      // everything before it exists.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.topStarsView;
      AnimatedStarsView topStarsView = ViewBindings.findChildViewById(rootView, id);
      if (topStarsView == null) {
        break missingId;
      }

      id = R.id.bottomStarsView;
      AnimatedStarsView bottomStarsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomStarsView == null) {
        break missingId;
      }

      id = R.id.titleText;
      WakeyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      WakeyTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      WakeyTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      WakeyTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hourText;
      WakeyTextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minuteText;
      WakeyTextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed and throws ClassCastException if the
      // root is not a FrameLayout.
      return new PlayerScreenBinding((FrameLayout) rootView, composeView, divider, fab, logoImage,
          contentLayout, containerLayout, seekBar, animationView, button, topStarsView,
          bottomStarsView, titleText, subtitleText, timeText, dateText, hourText, minuteText,
          footerLayout, bottomLayout);
    }
    // Converts the id that failed to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout without one of these views must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
