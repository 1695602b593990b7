/*
 * Binds the relative_layout layout, rooted at a RelativeLayout, to twelve typed children: an icon,
 * three WakeyTextView texts, a content FrameLayout, a Lottie animation view, two Material buttons,
 * a ConstraintLayout container and three LinearLayout rows. Callers inflate through either
 * overload or call bind on an existing tree. bind resolves the ids one by one and either throws,
 * naming the first missing id, or returns an object whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.lottie_animation, so look for that id in the layout, not animationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final WakeyTextView cap;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final WakeyTextView sub;

  @NonNull
  public final WakeyTextView title;

  /**
   * The parameter order follows neither the field order nor the lookup order, and bind must pass
   * its arguments in exactly this order. Three WakeyTextView, two MaterialButton and three
   * LinearLayout parameters mean a swap within one type compiles and wires the wrong view.
   */
  private RelativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSecondary, @NonNull WakeyTextView cap,
      @NonNull ConstraintLayout container, @NonNull FrameLayout contentView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull WakeyTextView sub,
      @NonNull WakeyTextView title, @NonNull MaterialButton primaryButton,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.buttonSecondary = buttonSecondary;
    this.cap = cap;
    this.container = container;
    this.contentView = contentView;
    this.animationView = animationView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.sub = sub;
    this.title = title;
    this.primaryButton = primaryButton;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent LayoutParams; the caller adds it to a hierarchy if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; the attach, when requested, is the separate
    // addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.relative_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run icon, cap, sub, title, contentView, lottie_animation, the two buttons,
    // container, then the rows. This order decides which id a failure names: if row_1 and cap are
    // both absent, the message names cap.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cap;
      WakeyTextView cap = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.sub;
      WakeyTextView sub = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      WakeyTextView title = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      MaterialButton buttonSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.primary_button;
      // Two MaterialButton lookups sit next to each other; the id decides which field each one
      // fills, not the order.
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.row_1;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_3;
      LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      // The root is cast only after all twelve children resolve, so a wrong root type throws
      // ClassCastException here.
      return new RelativeLayoutBinding((RelativeLayout) rootView, buttonSecondary, cap, container,
          contentView, animationView, row1, row2, row3, sub, title, primaryButton, icon);
    }
    // id still holds the lookup that broke out, so the message names exactly one view even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
