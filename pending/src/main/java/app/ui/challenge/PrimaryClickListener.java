/*
 * Click listener bound to one AlarmChallengeView. Each click forwards that view and the clicked
 * View to AlarmChallengeView.handlePrimaryClick.
 */
package app.ui.challenge;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {
   public final AlarmChallengeView target;

   public PrimaryClickListener(AlarmChallengeView target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      AlarmChallengeView.handlePrimaryClick(this.target, view);
   }
}
