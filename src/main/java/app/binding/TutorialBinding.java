/*
 * Binds the tutorial layout, rooted at a FrameLayout, to seven typed children: a Material button,
 * a GIF view, two TutorialMoonView instances, an animated stars view, a text view and a welcome
 * text view. Inflation goes through bind, which finds each id under the root in order and throws
 * on the first one missing, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.tutorial.TutorialWelcomeTextView;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.moon.TutorialMoonView;
import com.sofakingforever.stars.AnimatedStarsView;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final TutorialMoonView moonView;

  @NonNull
  public final TutorialMoonView moonView2;

  @NonNull
  public final AnimatedStarsView stars;

  @NonNull
  public final WakeyTextView text;

  @NonNull
  public final TutorialWelcomeTextView welcome;

  /**
   * moonView and moonView2 share a type, so bind must pass the views for moon_view and moon_view_2
   * in this order; swapping them still compiles.
   */
  private TutorialBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull GifImageView gif, @NonNull TutorialMoonView moonView,
      @NonNull TutorialMoonView moonView2, @NonNull AnimatedStarsView stars,
      @NonNull WakeyTextView text, @NonNull TutorialWelcomeTextView welcome) {
    this.rootView = rootView;
    this.button = button;
    this.gif = gif;
    this.moonView = moonView;
    this.moonView2 = moonView2;
    this.stars = stars;
    this.text = text;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent must be non-null whenever attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run button, moon_view, moon_view_2, stars, text, welcome, gif. gif is looked up
    // last, although it is the second constructor argument after the root.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.moon_view;
      TutorialMoonView moonView = (TutorialMoonView) ViewBindings.findChildViewById(rootView, id);
      if (moonView == null) {
        break missingId;
      }

      id = R.id.moon_view_2;
      TutorialMoonView moonView2 = (TutorialMoonView) ViewBindings.findChildViewById(rootView, id);
      if (moonView2 == null) {
        break missingId;
      }

      id = R.id.stars;
      AnimatedStarsView stars = (AnimatedStarsView) ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.text;
      WakeyTextView text = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.welcome;
      TutorialWelcomeTextView welcome = (TutorialWelcomeTextView) ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all seven lookups, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new TutorialBinding((FrameLayout) rootView, button, gif, moonView, moonView2, stars,
          text, welcome);
    }
    // id is still set to the lookup that broke out; if only gif is absent, the message ends with
    // :id/gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
