/*
 * Binds the views of one inflated screen layout to typed fields so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which inflates the layout and then
 * hands its root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up twelve child views by id in a fixed order and stops at the first one that is absent.
 * Only after all twelve are found does it call the private constructor, so every instance holds
 * non-null references to all of them. The layout root must be a CoordinatorLayout, or the cast in
 * bind throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.dialogs.SetTimeButton;
import com.quanobex.moonworshipper.ui.alarm.views.WeatherNightSky;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;
import com.sofakingforever.stars.AnimatedStarsView;

public final class AlarmSetupBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final SetTimeButton setTimeButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final WeatherNightSky nightSky;

  /**
   * Holds the view with the pickerLayout id, so the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final NumberPicker numberPicker;

  /**
   * starsView holds the view with the topStarsView id, and farStarsView below holds the one with
   * the bottomStarsView id.
   */
  @NonNull
  public final AnimatedStarsView starsView;

  @NonNull
  public final AnimatedStarsView farStarsView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * titleText holds the view with the headerText id, and subtitleText holds the one with the
   * minuteText id.
   */
  @NonNull
  public final WakeyTextView titleText;

  @NonNull
  public final WakeyTextView subtitleText;

  /**
   * Private, so bind is the only caller and no instance can exist with a view missing.
   */
  private AlarmSetupBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull SetTimeButton setTimeButton, @NonNull ConstraintLayout topLayout,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView iconImage,
      @NonNull WeatherNightSky nightSky, @NonNull ConstraintLayout bottomLayout,
      @NonNull NumberPicker numberPicker, @NonNull AnimatedStarsView starsView,
      @NonNull AnimatedStarsView farStarsView, @NonNull LinearLayout buttonLayout,
      @NonNull WakeyTextView titleText, @NonNull WakeyTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.setTimeButton = setTimeButton;
    this.topLayout = topLayout;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.nightSky = nightSky;
    this.bottomLayout = bottomLayout;
    this.numberPicker = numberPicker;
    this.starsView = starsView;
    this.farStarsView = farStarsView;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, which leaves the root detached and without layout params from a
   * parent.
   */
  @NonNull
  public static AlarmSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params. Attaching
    // happens in the next step, so bind receives the inflated root and not the parent that inflate
    // would return otherwise.
    View root = inflater.inflate(2131623971, parent, false);
    // A true attachToParent with a null parent throws on addView, so callers that pass true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so on a break it names the view that failed. For
    // example, if setTimeButton and topLayout are found but frameLayout is not, id is
    // R.id.frameLayout and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.setTimeButton;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // instead of throwing when no view matches.
      SetTimeButton setTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (setTimeButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nightSky;
      WeatherNightSky nightSky = ViewBindings.findChildViewById(rootView, id);
      if (nightSky == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.topStarsView;
      AnimatedStarsView starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.bottomStarsView;
      AnimatedStarsView farStarsView = ViewBindings.findChildViewById(rootView, id);
      if (farStarsView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      WakeyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.minuteText;
      WakeyTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is any other type.
      return new AlarmSetupBinding((CoordinatorLayout) rootView, setTimeButton, topLayout,
          frameLayout, iconImage, nightSky, bottomLayout, numberPicker, starsView, farStarsView,
          buttonLayout, titleText, subtitleText);
    }
    // Converts the numeric id to its resource name, so the error names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so any caller that wants to handle a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
