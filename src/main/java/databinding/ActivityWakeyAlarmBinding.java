/*
 * Ties the ringing screen's layout to typed fields: inflate builds the layout and hands it to
 * bind, which looks up every required view under the root. bind either returns a binding holding
 * all of them or throws naming the first missing id. The fields are final and set once in the
 * private constructor, so a binding exists only when every view was found. The root is cast to
 * FrameLayout, so the layout's top element must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedRainView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedSnowView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedThunderView;
import com.quanobex.moonworshipper.ui.views.TapCountTextView;
import com.quanobex.moonworshipper.ui.views.moon.GifAlarmMoonView;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_wakey_alarm (WakeyAlarmActivity, the moon ringing screen): a FrameLayout root and
 * the thirteen views the screen and WeatherAnimationFactory read through the binding; the rest of
 * the scene is looked up by id.
 */
public final class ActivityWakeyAlarmBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is private because callers reach it
   * through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView moonHint;

  /**
   * bind casts the found view to the app's GifAlarmMoonView, so a view of another type under this
   * id throws ClassCastException instead of the missing-view error; the same holds for every typed
   * field.
   */
  @NonNull
  public final GifAlarmMoonView moonView;

  /**
   * All three weather animation views are required ids, so bind fails if the layout lacks any one
   * of them.
   */
  @NonNull
  public final AnimatedRainView rainView;

  /**
   * Held as a plain View, so a view of any type under this id binds.
   */
  @NonNull
  public final View sceneOverlay;

  /**
   * GifImageView comes from the android-gif-drawable library (pl.droidsonroids.gif), not from the
   * platform.
   */
  @NonNull
  public final GifImageView snoozeGif;

  @NonNull
  public final AnimatedSnowView snowView;

  @NonNull
  public final TextView tapChallengeHint;

  @NonNull
  public final TapCountTextView tapCountText;

  @NonNull
  public final AnimatedThunderView thunderView;

  @NonNull
  public final ImageView viewFog;

  private ActivityWakeyAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateText,
      @NonNull TextView greetingText,
      @NonNull TextView messageText,
      @NonNull ImageView moonHint,
      @NonNull GifAlarmMoonView moonView,
      @NonNull AnimatedRainView rainView,
      @NonNull View sceneOverlay,
      @NonNull GifImageView snoozeGif,
      @NonNull AnimatedSnowView snowView,
      @NonNull TextView tapChallengeHint,
      @NonNull TapCountTextView tapCountText,
      @NonNull AnimatedThunderView thunderView,
      @NonNull ImageView viewFog) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.greetingText = greetingText;
    this.messageText = messageText;
    this.moonHint = moonHint;
    this.moonView = moonView;
    this.rainView = rainView;
    this.sceneOverlay = sceneOverlay;
    this.snoozeGif = snoozeGif;
    this.snowView = snowView;
    this.tapChallengeHint = tapChallengeHint;
    this.tapCountText = tapCountText;
    this.thunderView = thunderView;
    this.viewFog = viewFog;
  }

  /**
   * Returns the same view bind received, typed as FrameLayout because bind has already cast it to
   * one.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to be read against and are
   * dropped, and the view is returned unattached for the caller to place, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityWakeyAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to read the root's layout_ attributes. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityWakeyAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by hand just below, so the view handed
    // to bind is the layout root itself rather than the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_wakey_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWakeyAlarmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Only the first missing view in this order is reported: if both greetingText and moonView are
    // missing, the message names greetingText. id must be assigned before each lookup, because the
    // throw after the block reads whatever id held at the break.
    missingId: {
      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.greetingText;
      TextView greetingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.moonHint;
      ImageView moonHint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moonHint == null) {
        break missingId;
      }

      id = R.id.moonView;
      GifAlarmMoonView moonView = (GifAlarmMoonView) ViewBindings.findChildViewById(rootView, id);
      if (moonView == null) {
        break missingId;
      }

      id = R.id.rainView;
      AnimatedRainView rainView = (AnimatedRainView) ViewBindings.findChildViewById(rootView, id);
      if (rainView == null) {
        break missingId;
      }

      id = R.id.sceneOverlay;
      // The cast to View always succeeds, so only the null check can fail for this id.
      View sceneOverlay = (View) ViewBindings.findChildViewById(rootView, id);
      if (sceneOverlay == null) {
        break missingId;
      }

      id = R.id.snoozeGif;
      GifImageView snoozeGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (snoozeGif == null) {
        break missingId;
      }

      id = R.id.snowView;
      AnimatedSnowView snowView = (AnimatedSnowView) ViewBindings.findChildViewById(rootView, id);
      if (snowView == null) {
        break missingId;
      }

      id = R.id.tapChallengeHint;
      TextView tapChallengeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tapChallengeHint == null) {
        break missingId;
      }

      id = R.id.tapCountText;
      TapCountTextView tapCountText = (TapCountTextView) ViewBindings.findChildViewById(rootView, id);
      if (tapCountText == null) {
        break missingId;
      }

      id = R.id.thunderView;
      AnimatedThunderView thunderView = (AnimatedThunderView) ViewBindings.findChildViewById(rootView, id);
      if (thunderView == null) {
        break missingId;
      }

      id = R.id.viewFog;
      ImageView viewFog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewFog == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of the root to FrameLayout
      // throws ClassCastException if the layout's top element is another kind of view.
      return new ActivityWakeyAlarmBinding((FrameLayout) rootView, dateText, greetingText, messageText, moonHint, moonView, rainView, sceneOverlay, snoozeGif, snowView, tapChallengeHint, tapCountText, thunderView, viewFog);
    }
    // getResourceName turns the int id into its package:type/name form, for example
    // com.quanobex.moonworshipper:id/moonView, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try, and a layout that lacks a required view
    // fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
