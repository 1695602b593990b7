/*
 * Click listener tied to one ObbeliaSelectorActivity that forwards each click and its view to the
 * activity's static onObbeliaClicked, passing the activity explicitly.
 */
package app.ui.listeners;

import android.view.View;

import com.quanobex.moonworshipper.ui.obbelia.ObbeliaSelectorActivity;

public final class ObbeliaClickListener implements View.OnClickListener {
  public final ObbeliaSelectorActivity activity;

  public ObbeliaClickListener(ObbeliaSelectorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ObbeliaSelectorActivity.onObbeliaClicked(this.activity, view);
  }
}
