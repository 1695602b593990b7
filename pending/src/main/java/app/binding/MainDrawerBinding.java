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

import f3.a_2;
import f3.b_2;

/**
 * Binds main_drawer: a DrawerLayout root, plus nested bindings for the footer and header sections.
 */
public final class MainDrawerBinding implements a_2 {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EmptyStateView addAlarmLayout;

  @NonNull
  public final EmptyStateStarsContainer animationLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AlarmListBinding footerSection;

  @NonNull
  public final MainFabBinding headerSection;

  @NonNull
  public final NavigationView navView;

  private MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull EmptyStateView addAlarmLayout,
      @NonNull EmptyStateStarsContainer animationLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawer, @NonNull AlarmListBinding footerSection,
      @NonNull MainFabBinding headerSection, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.addAlarmLayout = addAlarmLayout;
    this.animationLayout = animationLayout;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.navView = navView;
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
      // The root is cast to DrawerLayout only after this lookup succeeds. A wrong root type
      // therefore throws ClassCastException only once coordinator is found.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) b_2.a(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer is the root view itself.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.addAlarmLayout;
      EmptyStateView addAlarmLayout = (EmptyStateView) b_2.a(rootView, id);
      if (addAlarmLayout == null) {
        break missingId;
      }

      id = R.id.footerSection;
      // Found as a plain View, then handed to AlarmListBinding.bind. Any exception from that call
      // propagates out of this method without reaching the message below.
      View footerSection = b_2.a(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a footer failure surfaces
      // even if later ids are also missing.
      AlarmListBinding footerSection_binding = AlarmListBinding.bind(footerSection);

      id = R.id.navView;
      NavigationView navView = (NavigationView) b_2.a(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.animation_layout;
      EmptyStateStarsContainer animationLayout = (EmptyStateStarsContainer) b_2.a(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.headerSection;
      View headerSection = b_2.a(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // As with the footer, a failure inside MainFabBinding.bind propagates directly.
      MainFabBinding headerSection_binding = MainFabBinding.bind(headerSection);

      // drawer and the cast rootView are passed separately but are the same view.
      return new MainDrawerBinding((DrawerLayout) rootView, addAlarmLayout, animationLayout,
          coordinator, drawer, footerSection_binding, headerSection_binding, navView);
    }
    // Only ids looked up directly here reach this message; failures inside the nested binds do
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
