/*
 * Adapts a stored Function0 to View.OnClickListener. Each click passes the callback and the
 * clicked view to AlarmChallengeView.handleCallbackClick.
 */
package app.ui.challenge;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
   public final kotlin.jvm.functions.Function0 callback;

   public CallbackClickListener(kotlin.jvm.functions.Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      AlarmChallengeView.handleCallbackClick(this.callback, view);
   }
}
