/*
 * Click listener bound to one AlarmChallengeView. Each click forwards that view and the clicked
 * View to AlarmChallengeView.handleSecondaryClick.
 */
package app.ui.challenge;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
   public final AlarmChallengeView target;

   public SecondaryClickListener(AlarmChallengeView target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      AlarmChallengeView.handleSecondaryClick(this.target, view);
   }
}
