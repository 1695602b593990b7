/*
 * Binds the views of the layout inflated from R.layout.activity_ringtone_picker to six typed
 * fields, with the CoordinatorLayout root kept for getRoot. inflate inflates that layout and hands
 * the root to bind, and bind can also take a root inflated elsewhere. bind checks each view by id
 * in a fixed order, throws on the first one that is absent, and builds the binding only when all
 * six are present, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Holds the view with the pagerTitleText id.
   */
  @NonNull
  public final WakeyTextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so each instance comes from bind after every view has passed its null check.
   */
  private PagerScreenBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull WakeyTextView titleText, @NonNull MaterialButton actionButton,
      @NonNull FloatingActionButton addButton, @NonNull Toolbar toolbar,
      @NonNull FrameLayout contentFrame, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.addButton = addButton;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root and not the parent is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_ringtone_picker, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break reports that view. If toolbar is absent, id is
    // R.id.toolbar, the contentFrame and viewPager lookups are skipped, and the message names
    // toolbar.
    missingId: {
      id = R.id.pagerTitleText;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      WakeyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // when all six views exist.
      return new PagerScreenBinding((CoordinatorLayout) rootView, titleText, actionButton,
          addButton, toolbar, contentFrame, viewPager);
    }
    // Converts the numeric id to its resource name, so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
