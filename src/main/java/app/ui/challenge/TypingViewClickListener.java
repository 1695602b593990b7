/*
 * Click listener bound to one TypingChallengeView. Each click calls
 * TypingChallengeView.handleConfirmClick with that view and the clicked view.
 */
package app.ui.challenge;

import android.view.View;

public final class TypingViewClickListener implements View.OnClickListener {
   public final TypingChallengeView target;

   public TypingViewClickListener(TypingChallengeView target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      TypingChallengeView.handleConfirmClick(this.target, view);
   }
}
