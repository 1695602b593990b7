/*
 * Holds typed references to the fifteen child views of the alarm_weather layout and its
 * FrameLayout root, so callers reach the animated views, the moon view, the tap counter and the
 * text pieces without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, which looks up every required id and then constructs the object. bind can also be called
 * alone on a tree that is already inflated. Once built, every reference is final and non-null, and
 * the object keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedFireworksView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedRainView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedSnowView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedThunderView;
import com.quanobex.moonworshipper.ui.views.TapCountTextView;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.moon.GifAlarmMoonView;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmWeatherBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that bind received, narrowed to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WakeyTextView let;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLever;

  @NonNull
  public final WakeyTextView me;

  @NonNull
  public final WakeyTextView move;

  @NonNull
  public final GifImageView moveIt;

  @NonNull
  public final WakeyTextView really;

  @NonNull
  public final ImageView tap;

  @NonNull
  public final TapCountTextView tapView;

  @NonNull
  public final WakeyTextView you;

  @NonNull
  public final AnimatedFireworksView fireworks;

  @NonNull
  public final GifAlarmMoonView moon;

  @NonNull
  public final AnimatedRainView rain;

  @NonNull
  public final AnimatedSnowView snow;

  @NonNull
  public final AnimatedThunderView thunder;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. Five parameters
   * share the type WakeyTextView (let, me, move, really, you), so swapping two of them at the call
   * site still compiles but wires the wrong views.
   */
  private AlarmWeatherBinding(@NonNull FrameLayout rootView, @NonNull WakeyTextView let,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLever, @NonNull WakeyTextView me,
      @NonNull WakeyTextView move, @NonNull GifImageView moveIt, @NonNull WakeyTextView really,
      @NonNull ImageView tap, @NonNull TapCountTextView tapView, @NonNull WakeyTextView you,
      @NonNull AnimatedFireworksView fireworks, @NonNull GifAlarmMoonView moon,
      @NonNull AnimatedRainView rain, @NonNull AnimatedSnowView snow,
      @NonNull AnimatedThunderView thunder) {
    this.rootView = rootView;
    this.let = let;
    this.llContent = llContent;
    this.llLever = llLever;
    this.me = me;
    this.move = move;
    this.moveIt = moveIt;
    this.really = really;
    this.tap = tap;
    this.tapView = tapView;
    this.you = you;
    this.fireworks = fireworks;
    this.moon = moon;
    this.rain = rain;
    this.snow = snow;
    this.thunder = thunder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the attach
    // happens below. A non-null parent is therefore required whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.alarm_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AlarmWeatherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. The order of the lookups below decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.fireworks;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The cast throws ClassCastException if this id belongs to a view of another class.
      AnimatedFireworksView fireworks = (AnimatedFireworksView) ViewBindings.findChildViewById(rootView, id);
      if (fireworks == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.moon;
      GifAlarmMoonView moon = (GifAlarmMoonView) ViewBindings.findChildViewById(rootView, id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.rain;
      AnimatedRainView rain = (AnimatedRainView) ViewBindings.findChildViewById(rootView, id);
      if (rain == null) {
        break missingId;
      }

      id = R.id.snow;
      AnimatedSnowView snow = (AnimatedSnowView) ViewBindings.findChildViewById(rootView, id);
      if (snow == null) {
        break missingId;
      }

      id = R.id.let;
      WakeyTextView let = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (let == null) {
        break missingId;
      }

      id = R.id.me;
      WakeyTextView me = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.really;
      WakeyTextView really = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (really == null) {
        break missingId;
      }

      id = R.id.move;
      WakeyTextView move = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.tap_view;
      TapCountTextView tapView = (TapCountTextView) ViewBindings.findChildViewById(rootView, id);
      if (tapView == null) {
        break missingId;
      }

      id = R.id.you;
      WakeyTextView you = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (you == null) {
        break missingId;
      }

      id = R.id.thunder;
      AnimatedThunderView thunder = (AnimatedThunderView) ViewBindings.findChildViewById(rootView, id);
      if (thunder == null) {
        break missingId;
      }

      id = R.id.tap;
      ImageView tap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tap == null) {
        break missingId;
      }

      id = R.id.llLever;
      LinearLayout llLever = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLever == null) {
        break missingId;
      }

      id = R.id.moveIt;
      GifImageView moveIt = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (moveIt == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen children are found, so a root of the wrong
      // type surfaces as ClassCastException and not as the missing-view error.
      return new AlarmWeatherBinding((FrameLayout) rootView, let, llContent, llLever, me, move,
          moveIt, really, tap, tapView, you, fireworks, moon, rain, snow, thunder);
    }
    // Reached only through a break. getResourceName gives the package-qualified name, so if moveIt
    // were the only absent view, every earlier lookup would pass and the name would end in
    // :id/moveIt.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
