/*
 * Binds a detail card layout with eleven required children to one immutable holder: five text
 * views, an image, a card, a frame and three plain views. inflate delegates to inflateWithParent,
 * which inflates the layout and always passes the root to bind; bind can also be called directly
 * on a root inflated elsewhere. bind checks the children one at a time in field order and throws
 * on the first one it cannot find, so a returned instance never holds a null field.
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

public final class DetailCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view object that bind
   * received.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final WakeyTextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final WakeyTextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WakeyTextView label;

  @NonNull
  public final View spacer;

  @NonNull
  public final View separator;

  @NonNull
  public final WakeyTextView value;

  @NonNull
  public final WakeyTextView caption;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given.
   */
  private DetailCardBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull WakeyTextView title, @NonNull CardView card, @NonNull WakeyTextView subtitle,
      @NonNull ImageView icon, @NonNull FrameLayout container, @NonNull WakeyTextView label,
      @NonNull View spacer, @NonNull View separator, @NonNull WakeyTextView value,
      @NonNull WakeyTextView caption) {
    this.root = root;
    this.divider = divider;
    this.title = title;
    this.card = card;
    this.subtitle = subtitle;
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.spacer = spacer;
    this.separator = separator;
    this.value = value;
    this.caption = caption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DetailCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it. The
    // root joins the parent only through the explicit addView, and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(2131624000, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the labeled block records the id being sought. A failed lookup breaks out
    // with that id still set, so the error names exactly the first absent child; later children
    // are not checked.
    missingId: {
      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_heading;
      // If a view with this id exists but is not a WakeyTextView, the cast throws
      // ClassCastException instead of the missing-view error.
      WakeyTextView title = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Ids written as numeric constants are looked up and reported the same way as the named R.id
      // fields.
      id = 2131427723;
      WakeyTextView subtitle = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131427765;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mMoon;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131427858;
      WakeyTextView label = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = 2131428048;
      WakeyTextView value = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = 2131428107;
      WakeyTextView caption = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // All eleven children were found. The root itself is cast only now, so a non-RelativeLayout
      // root fails with ClassCastException after the child checks.
      return new DetailCardBinding((RelativeLayout) rootView, divider, title, card, subtitle, icon,
          container, label, spacer, separator, value, caption);
    }
    // getResourceName turns the int id into a readable name. For example, a missing card_caption
    // yields "Missing required view with ID: " followed by a name ending in id/card_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
