/*
 * Shows a phrase from a TypingChallengeEntity in an inflated edit-text dialog layout and counts
 * how often the user types it. The constructor inflates the layout and attaches a text watcher,
 * and bind must run next to store the entity and callback, show the phrase and set the round
 * count. Each case-insensitive match increments completedCount, then either shows the phrase again
 * with the input cleared or, once requiredCount is reached, invokes the callback. setOnSnooze
 * wires the two buttons.
 */
package app.ui.challenge;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.binding.EditTextDialogBinding;

import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity;

import app.alarm.helpers.PasswordComplexity;

import app.utils.VibratorUtils;

public final class TypingChallengeView extends FrameLayout {
   private int completedCount;
   private kotlin.jvm.functions.Function0 onChallengeComplete;
   private String phraseToWrite;
   /**
    * Starts at 1, so a non-Captcha entity needs exactly one match; bind overwrites it.
    */
   private int requiredCount = 1;
   private TypingChallengeEntity entity;
   /**
    * Kept so that removeWatcher can detach the same instance that was added.
    */
   private TextWatcher textWatcher;
   private final EditTextDialogBinding binding;

   private final void addWatcher() {
      TextWatcher watcher = new TextWatcher() {
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         // A matching input counts as one round; any other input vibrates.
         public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Reads the field's whole current text rather than the text argument. It throws
            // UninitializedPropertyAccessException if bind has not yet set phraseToWrite.
            String input = TypingChallengeView.this.binding.inputField.getText().toString();
            String phrase = TypingChallengeView.this.phraseToWrite;
            if (phrase == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phraseToWrite");
               phrase = null;
            }

            if (kotlin.text.StringsKt.equals(input, phrase, true)) {
               TypingChallengeView.this.completedCount = TypingChallengeView.this.completedCount + 1;
               // For example, with requiredCount 3, the first and second matches leave the count
               // at 1 and then 2, both below 3, so the phrase is rebound. The third match makes
               // the count 3, hasMoreRounds returns false and the callback runs.
               if (TypingChallengeView.this.hasMoreRounds()) {
                  TypingChallengeView.this.bindPhrase();
               } else {
                  kotlin.jvm.functions.Function0 callback = TypingChallengeView.this.onChallengeComplete;
                  if (callback == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("onChallengeComplete");
                     callback = null;
                  }

                  callback.invoke();
               }
            } else {
               // Any content that does not match, including each prefix typed on the way to a
               // match, calls VibratorUtils.vibrate with 300L.
               VibratorUtils.vibrate(TypingChallengeView.this.getContext(), 300L);
            }

         }

         public void afterTextChanged(Editable editable) {
         }
      };
      this.textWatcher = watcher;
      this.binding.inputField.addTextChangedListener(watcher);
   }

   /**
    * Requires bind to have stored the entity. It re-reads the entity's phrase, shows it in
    * messageText and clears the input field.
    */
   private final void bindPhrase() {
      TypingChallengeEntity current = this.entity;
      String text = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("entity");
         current = null;
      }

      String phrase = current.getPhraseToWrite();
      this.phraseToWrite = phrase;
      TextView messageText = this.binding.messageText;
      if (phrase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("phraseToWrite");
      } else {
         text = phrase;
      }

      messageText.setText(text);
      this.binding.inputField.getText().clear();
   }

   public final void bind(TypingChallengeEntity entity, kotlin.jvm.functions.Function0 onChallengeComplete) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      Intrinsics.checkNotNullParameter(onChallengeComplete, "onChallengeComplete");
      this.entity = entity;
      this.onChallengeComplete = onChallengeComplete;
      String phrase = entity.getPhraseToWrite();
      this.phraseToWrite = phrase;
      TextView messageText = this.binding.messageText;
      String text = phrase;
      if (phrase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("phraseToWrite");
         text = null;
      }

      messageText.setText((CharSequence)text);
      // Only a Captcha entity supplies a round count and a complexity. Any other subtype keeps one
      // round and the default input type.
      boolean isCaptcha = entity instanceof TypingChallengeEntity.Captcha;
      TypingChallengeEntity.Captcha captcha;
      if (isCaptcha) {
         captcha = (TypingChallengeEntity.Captcha)entity;
      } else {
         captcha = null;
      }

      int rounds = 1;
      if (captcha != null) {
         rounds = captcha.getCount();
      }

      this.requiredCount = rounds;
      if (rounds > 1) {
         // 0 is View.VISIBLE. The bar is shown only for multi-round challenges and is never hidden
         // in this class.
         this.binding.progressBar.setVisibility(0);
      }

      if (isCaptcha && ((TypingChallengeEntity.Captcha)entity).getComplexity() == PasswordComplexity.NUMERIC) {
         // 2 is InputType.TYPE_CLASS_NUMBER, so NUMERIC captchas get numeric input.
         this.binding.inputField.setInputType(2);
      }

   }

   /**
    * True while matches remain. For example, 1 completed of 2 required gives true, and 2 of 2
    * gives false.
    */
   public final boolean hasMoreRounds() {
      return this.completedCount < this.requiredCount;
   }

   /**
    * After this call, edits neither count nor vibrate, and nothing in this class adds the watcher
    * again.
    */
   public final void removeWatcher() {
      this.binding.inputField.removeTextChangedListener(this.textWatcher);
      this.textWatcher = null;
   }

   /**
    * Cancel runs the given callback. Confirm goes through TypingViewClickListener to
    * onConfirmClicked, which vibrates and shows the phrase again without changing completedCount.
    */
   public final void setOnSnooze(kotlin.jvm.functions.Function0 onSnoozeClick) {
      Intrinsics.checkNotNullParameter(onSnoozeClick, "onSnoozeClick");
      this.binding.cancelButton.setOnClickListener(view -> onSnoozeClicked(onSnoozeClick, view));
      this.binding.confirmButton.setOnClickListener(new TypingViewClickListener(this));
   }

   public TypingChallengeView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      EditTextDialogBinding inflated = EditTextDialogBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      // binding must be assigned before this call, because the watcher reads binding.inputField.
      this.addWatcher();
   }

   public TypingChallengeView(Context context, AttributeSet attrs, int defStyle, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Default-argument constructor: mask bit 2 replaces attrs with null and bit 4 replaces
      // defStyle with 0. For example, mask 6 calls this(context, null, 0).
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   private static final void onSnoozeClicked(kotlin.jvm.functions.Function0 onSnoozeClick, View view) {
      Intrinsics.checkNotNullParameter(onSnoozeClick, "$onSnoozeClick");
      onSnoozeClick.invoke();
   }

   public static void handleConfirmClick(TypingChallengeView challengeView, View view) {
      TypingChallengeView.onConfirmClicked(challengeView, view);
   }

   private static final void onConfirmClicked(TypingChallengeView challengeView, View view) {
      Intrinsics.checkNotNullParameter(challengeView, "this$0");
      VibratorUtils.vibrate(view.getContext(), 300L);
      challengeView.bindPhrase();
   }
}
