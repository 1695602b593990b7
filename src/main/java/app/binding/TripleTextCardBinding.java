/*
 * Collects a card layout with three stacked text views, plus the frame views around them, into one
 * holder with non-null fields. inflate and inflateWithParent inflate the layout and pass its root
 * to bind, which callers may also call directly. bind looks up eight children in field order and
 * builds the holder only when all exist; otherwise it throws naming the first absent one. The
 * title, subtitle and caption fields are bound to card_heading, card_body and card_caption.
 */
package app.binding;

import android.view.LayoutInflater;
import com.quanobex.moonworshipper.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleTextCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final WakeyTextView title;

  @NonNull
  public final WakeyTextView subtitle;

  @NonNull
  public final WakeyTextView caption;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View spacer;

  @NonNull
  public final View separator;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private TripleTextCardBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull WakeyTextView title, @NonNull WakeyTextView subtitle, @NonNull WakeyTextView caption,
      @NonNull CardView card, @NonNull FrameLayout container, @NonNull View spacer,
      @NonNull View separator) {
    this.root = root;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.card = card;
    this.container = container;
    this.spacer = spacer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TripleTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached for
    // the caller to place.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TripleTextCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the parent only shapes layout params; addView below attaches the
    // root when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_triple_text_card, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleTextCardBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id records the target, so a break carries the missing id out of the
    // block. A layout missing both card_body and card_caption reports only card_body.
    missingId: {
      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_heading;
      WakeyTextView title = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_body;
      // A view under card_body that is not a WakeyTextView makes this cast throw
      // ClassCastException, separate from the missing-view error.
      WakeyTextView subtitle = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card_caption;
      WakeyTextView caption = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mMoon;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.card_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All eight children were found; the root is cast to RelativeLayout only at this point.
      return new TripleTextCardBinding((RelativeLayout) rootView, divider, title, subtitle, caption,
          card, container, spacer, separator);
    }
    // The raw int id becomes a resource name in the message, e.g. one ending in id/card_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
