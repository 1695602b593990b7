/*
 * Gathers the views of a checkable card layout into one object with typed, non-null fields.
 * inflate and inflateWithParent build the view tree and hand its root to bind, and callers may
 * also call bind on a root inflated elsewhere. bind looks up seven required children in turn and
 * builds the holder only when all of them are found, so an instance never has a null field.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final WakeyTextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View spacer;

  @NonNull
  public final View separator;

  /**
   * Private, so bind is the only way to build an instance, which is what keeps every stored
   * reference non-null.
   */
  private CheckableCardBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull WakeyTextView title, @NonNull CardView card, @NonNull AppCompatCheckBox checkBox,
      @NonNull FrameLayout container, @NonNull View spacer, @NonNull View separator) {
    this.root = root;
    this.divider = divider;
    this.title = title;
    this.card = card;
    this.checkBox = checkBox;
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
  public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CheckableCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout params
    // from the parent while addView below does any attaching; passing attachToParent as true needs
    // a non-null parent.
    View root = inflater.inflate(2131624002, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and break leaves the block, id still
    // holds the missing view's id for the error message below.
    missingId: {
      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427457;
      WakeyTextView title = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131427509;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // The root is cast only after all seven children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new CheckableCardBinding((RelativeLayout) rootView, divider, title, card, checkBox,
          container, spacer, separator);
    }
    // Reached only through a break. The numeric id becomes its resource name, so a missing
    // card_spacer, for example, gives a message ending in id/card_spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
