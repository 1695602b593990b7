/*
 * Wraps the five_text layout, a LinearLayout root holding five WakeyTextView children, in an
 * object with one field per child. Only the three-argument inflate is offered, so callers always
 * state whether to attach. It inflates the layout, optionally adds it to the parent and calls
 * bind, which looks up the five ids in order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FiveTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WakeyTextView fifthText;

  @NonNull
  public final WakeyTextView firstText;

  @NonNull
  public final WakeyTextView fourthText;

  @NonNull
  public final WakeyTextView secondText;

  @NonNull
  public final WakeyTextView thirdText;

  /**
   * All five parameters share one type and are ordered fifth, first, fourth, second, third,
   * matching the call in bind. Reordering either side without the other still compiles but swaps
   * the texts.
   */
  private FiveTextBinding(@NonNull LinearLayout rootView, @NonNull WakeyTextView fifthText,
      @NonNull WakeyTextView firstText, @NonNull WakeyTextView fourthText,
      @NonNull WakeyTextView secondText, @NonNull WakeyTextView thirdText) {
    this.rootView = rootView;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent is used only to build LayoutParams for the root, because attachToRoot is
    // false; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.five_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run fifth, first, fourth, second, third, so if both first_text and third_text are
    // missing, the error names first_text.
    missingId: {
      id = R.id.fifth_text;
      WakeyTextView fifthText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.first_text;
      WakeyTextView firstText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      WakeyTextView fourthText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.second_text;
      WakeyTextView secondText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      WakeyTextView thirdText = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new FiveTextBinding((LinearLayout) rootView, fifthText, firstText, fourthText,
          secondText, thirdText);
    }
    // The name comes from the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
