/*
 * Wraps the plainest card layout: a root with six required children, one of them a single title
 * text view. Both inflate paths end in bind, which searches for each child by id in order. bind
 * returns a holder only when every child is found and otherwise throws with the name of the first
 * one missing, so instance fields are never null.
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

public final class SimpleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final WakeyTextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View spacer;

  @NonNull
  public final View separator;

  /**
   * Only bind calls this, so every field is set from a lookup that returned a view.
   */
  private SimpleCardBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull WakeyTextView title, @NonNull CardView card, @NonNull FrameLayout container,
      @NonNull View spacer, @NonNull View separator) {
    this.root = root;
    this.divider = divider;
    this.title = title;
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
  public static SimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SimpleCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the root when asked,
    // and that requires a non-null parent.
    View root = inflater.inflate(2131624003, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCardBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each search so that a break leaves it pointing at the missing view; the
    // search stops at the first failure.
    missingId: {
      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427469;
      WakeyTextView title = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached after all six children are found; the root cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new SimpleCardBinding((RelativeLayout) rootView, divider, title, card, container,
          spacer, separator);
    }
    // The id becomes its resource name, so a missing card_separator gives a message ending in
    // id/card_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
