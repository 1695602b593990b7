/*
 * Holds a card layout whose body is a LinearLayout list, together with its header texts and the
 * frame views around it. inflate and inflateWithParent inflate the layout and pass the root to
 * bind, which callers may also use directly. bind finds eight required children in field order and
 * builds the holder only when all of them are present; otherwise it throws naming the first one
 * missing. The title field is bound to card_heading and the subtitle field to card_caption.
 */
package app.binding;

import android.view.LayoutInflater;
import com.quanobex.moonworshipper.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final WakeyTextView title;

  @NonNull
  public final WakeyTextView subtitle;

  /**
   * The LinearLayout found under card_list; this holder adds no rows to it and only exposes the
   * reference.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View spacer;

  @NonNull
  public final View separator;

  /**
   * Private, so bind, which has already checked every argument, is the only caller.
   */
  private ListCardBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull WakeyTextView title, @NonNull WakeyTextView subtitle, @NonNull LinearLayout list,
      @NonNull CardView card, @NonNull FrameLayout container, @NonNull View spacer,
      @NonNull View separator) {
    this.root = root;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.list = list;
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
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and remains
    // detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ListCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_card, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id. A null result breaks to the throw with that id, and any
    // children after it are not searched.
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

      id = R.id.card_caption;
      WakeyTextView subtitle = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card_list;
      // If card_list resolves to a view that is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // Reached only when all eight lookups succeed; the RelativeLayout cast on the root happens
      // last.
      return new ListCardBinding((RelativeLayout) rootView, divider, title, subtitle, list, card,
          container, spacer, separator);
    }
    // getResourceName gives the id's full resource name, e.g. one ending in id/card_list, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
