/*
 * Binds the main_drawer layout, rooted at a DrawerLayout, to its coordinator, empty-state views
 * and navigation view, plus two included sections. Each included section is wrapped in its own
 * binding by delegating to that class's bind. bind checks the ids in order and throws on the first
 * absent one; a failure inside a nested bind also propagates out. getRoot and the drawerLayout
 * field return the same DrawerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.main.views.EmptyStateStarsContainer;
import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final EmptyStateStarsContainer starsContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Child binding built by AlarmListBinding.bind over the view whose id is footerSection.
   */
  @NonNull
  public final AlarmListBinding footerSection;

  /**
   * Child binding built by MainFabBinding.bind over the view whose id is headerSection.
   */
  @NonNull
  public final MainFabBinding fabContainer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * rootView and drawerLayout receive the same object, so the drawer can be reached either as a
   * field or through getRoot.
   */
  private MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull EmptyStateView emptyStateView,
      @NonNull EmptyStateStarsContainer starsContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull AlarmListBinding footerSection,
      @NonNull MainFabBinding fabContainer, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.starsContainer = starsContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.footerSection = footerSection;
    this.fabContainer = fabContainer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The drawer is the root view itself.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The emptyStateView field is filled from R.id.addAlarmLayout, so search the layout by that
      // id, not by the field name.
      id = R.id.addAlarmLayout;
      EmptyStateView emptyStateView = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.footerSection;
      // Looked up as a plain View because its own binding class handles typing. The null check
      // runs before the nested bind so that a missing section is reported with this id.
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside AlarmListBinding.bind propagates
      // out of this method unchanged.
      AlarmListBinding footerSection_binding = AlarmListBinding.bind(footerSection);

      id = R.id.navView;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.animation_layout;
      EmptyStateStarsContainer starsContainer = (EmptyStateStarsContainer) ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = R.id.headerSection;
      // The view with id headerSection becomes the fabContainer binding.
      View fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }
      MainFabBinding fabContainer_binding = MainFabBinding.bind(fabContainer);

      // If the root were not a DrawerLayout, the earlier cast that set drawerLayout would already
      // have thrown, so this cast always succeeds.
      return new MainDrawerBinding((DrawerLayout) rootView, emptyStateView, starsContainer,
          coordinatorLayout, drawerLayout, footerSection_binding, fabContainer_binding, navigationView);
    }
    // Covers every break, including the two section lookups; it does not cover errors raised by
    // the nested binds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
