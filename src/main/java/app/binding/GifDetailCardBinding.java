/*
 * Binds a detail variant of the animated-image card layout, holding the root and eight required
 * children in final fields. inflateWithParent inflates the layout and sends the root to bind, and
 * inflate is that call without a parent; bind also accepts any root inflated elsewhere. bind
 * searches for each child in turn and constructs the holder only if every search succeeds;
 * otherwise it throws with the resource name of the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import com.quanobex.moonworshipper.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class GifDetailCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final WakeyTextView title;

  @NonNull
  public final WakeyTextView subtitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View spacer;

  /**
   * Called only from bind once all eight views have been found, so none of the stored fields can
   * be null.
   */
  private GifDetailCardBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull WakeyTextView title, @NonNull WakeyTextView subtitle, @NonNull CardView card,
      @NonNull GifImageView gifImage, @NonNull FrameLayout container, @NonNull ImageView icon,
      @NonNull View spacer) {
    this.root = root;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.card = card;
    this.gifImage = gifImage;
    this.container = container;
    this.icon = icon;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GifDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and is returned detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static GifDetailCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater only borrows the parent for layout params, while
    // addView below performs the attaching; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gif_detail_card, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still set
    // to the id being searched for at that moment.
    missingId: {
      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_title;
      WakeyTextView title = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      WakeyTextView subtitle = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mGif;
      // A view under mGif of any other class fails this cast with ClassCastException, which is
      // separate from the missing-view path.
      GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.mMoon;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mMoonBase;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a rootView that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new GifDetailCardBinding((RelativeLayout) rootView, divider, title, subtitle, card,
          gifImage, container, icon, spacer);
    }
    // The message carries the resource name, not the raw int, so a missing card_divider reads as a
    // name ending in id/card_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
