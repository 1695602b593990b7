/*
 * Binds the floating action buttons and the exit-vacation button inside a ConstraintLayout root.
 * With no inflate method, the caller supplies the already inflated root to bind, which fails on
 * the first missing view.
 */
package app.binding;

import android.view.View;
import com.quanobex.moonworshipper.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanobex.moonworshipper.ui.main.views.ExitVacationButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainFabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from new_alarm_fab; primaryFab comes from power_nap_fab and secondaryFab from
   * update_fab.
   */
  public final ExtendedFloatingActionButton extendedFab;

  public final FloatingActionButton primaryFab;

  public final ExitVacationButton exitVacationButton;

  public final FloatingActionButton secondaryFab;

  private MainFabBinding(ConstraintLayout rootView, ExtendedFloatingActionButton extendedFab,
      FloatingActionButton primaryFab, ExitVacationButton exitVacationButton,
      FloatingActionButton secondaryFab) {
    this.rootView = rootView;
    this.extendedFab = extendedFab;
    this.primaryFab = primaryFab;
    this.exitVacationButton = exitVacationButton;
    this.secondaryFab = secondaryFab;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in this order: new_alarm_fab, power_nap_fab, exit_vacation_button, update_fab; the
   * first null ends the search and the error names that id.
   */
  public static MainFabBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.new_alarm_fab;
      ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.power_nap_fab;
      FloatingActionButton primaryFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      id = R.id.exit_vacation_button;
      // The view with this id must be the imported ExitVacationButton class, or the cast throws
      // ClassCastException rather than the missing-view error.
      ExitVacationButton exitVacationButton = (ExitVacationButton) ViewBindings.findChildViewById(rootView, id);
      if (exitVacationButton == null) {
        break missingId;
      }

      id = R.id.update_fab;
      FloatingActionButton secondaryFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new MainFabBinding((ConstraintLayout) rootView, extendedFab, primaryFab,
          exitVacationButton, secondaryFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
