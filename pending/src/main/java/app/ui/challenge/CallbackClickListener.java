package app.ui.challenge;

import android.view.View;

/**
 * Forwards each click, together with the held callback, to the static callback handler.
 */
public final class CallbackClickListener implements View.OnClickListener {
   public final aa.a_2 callback;

   public CallbackClickListener(aa.a_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      AlarmChallengeView.handleCallbackClick(this.callback, view);
   }
}
