/*
 * Binds the fireworks_alarm layout, whose root is a ConstraintLayout, to eleven typed child
 * references: two image views, an animated fireworks view, a LinearLayout section, six
 * WakeyTextView pieces and a tap counter. inflate creates the tree and hands it to bind. bind
 * finds each id under the root and stops at the first missing one with an exception, or else
 * returns the filled object. The references are final and do not change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedFireworksView;
import com.quanobex.moonworshipper.ui.views.TapCountTextView;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FireworksAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firework;

  @NonNull
  public final AnimatedFireworksView fireworks;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final WakeyTextView no;

  @NonNull
  public final WakeyTextView not;

  @NonNull
  public final WakeyTextView putIt;

  @NonNull
  public final WakeyTextView really;

  @NonNull
  public final WakeyTextView really2;

  @NonNull
  public final TapCountTextView tapView;

  @NonNull
  public final WakeyTextView you;

  /**
   * The parameter order differs from the field order, with iconView placed last. Six parameters
   * are WakeyTextView, so a swapped argument in bind compiles silently and binds the wrong text.
   */
  private FireworksAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firework,
      @NonNull AnimatedFireworksView fireworks, @NonNull LinearLayout layoutSection,
      @NonNull WakeyTextView no, @NonNull WakeyTextView not, @NonNull WakeyTextView putIt,
      @NonNull WakeyTextView really, @NonNull WakeyTextView really2,
      @NonNull TapCountTextView tapView, @NonNull WakeyTextView you,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.firework = firework;
    this.fireworks = fireworks;
    this.layoutSection = layoutSection;
    this.no = no;
    this.not = not;
    this.putIt = putIt;
    this.really = really;
    this.really2 = really2;
    this.tapView = tapView;
    this.you = you;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireworksAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireworksAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards gives one path for both cases.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fireworks_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireworksAlarmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block works as a single exit. Any break skips the return and reaches the throw,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.firework;
      // A view with this id but a different class makes the cast throw ClassCastException instead
      // of the missing-view error.
      ImageView firework = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firework == null) {
        break missingId;
      }

      id = R.id.fireworks;
      AnimatedFireworksView fireworks = (AnimatedFireworksView) ViewBindings.findChildViewById(rootView, id);
      if (fireworks == null) {
        break missingId;
      }

      id = R.id.layoutSection;
      LinearLayout layoutSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }

      id = R.id.no;
      WakeyTextView no = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.not;
      WakeyTextView not = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (not == null) {
        break missingId;
      }

      id = R.id.put_it;
      WakeyTextView putIt = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (putIt == null) {
        break missingId;
      }

      id = R.id.really;
      WakeyTextView really = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (really == null) {
        break missingId;
      }

      id = R.id.really2;
      WakeyTextView really2 = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (really2 == null) {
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

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Casting here means bind accepts any View but only succeeds when the root is a
      // ConstraintLayout.
      return new FireworksAlarmBinding((ConstraintLayout) rootView, firework, fireworks,
          layoutSection, no, not, putIt, really, really2, tapView, you, iconView);
    }
    // For example, if only really2 is absent, the eight lookups before it succeed, the break fires
    // there, and the message ends with :id/really2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
