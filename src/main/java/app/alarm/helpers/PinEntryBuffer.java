/*
 * Buffers PIN text in a StringBuilder and reports its parsed value after each append, backspace or
 * clear. setAnswerListener must be called first: otherwise every edit still changes the buffer but
 * then throws through throwUninitializedPropertyAccessException, so the listener is never told.
 */
package app.alarm.helpers;

/**
 * Collects typed characters and, after every edit, passes the buffer contents through toIntOrNull to
 * the listener.
 */
public final class PinEntryBuffer {
    /**
     * Left null until setAnswerListener runs; each edit method checks it after mutating the
     * buffer.
     */
    private AnswerListener answerListener;
    private final StringBuilder buffer = new StringBuilder();

    public interface AnswerListener {
        void onAnswer(Integer num);
    }

    /**
     * Appends the whole string, not one character: appending "1" then "23" reports 1, then 123.
     */
    public final void append(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "toString");
        this.buffer.append(str);
        AnswerListener answerListener2 = this.answerListener;
        if (answerListener2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("answerListener");
            answerListener2 = null;
        }
        String string = this.buffer.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // toIntOrNull gives null for an empty buffer, non-digits such as "1a", or overflow such as
        // "99999999999", so the listener must handle null; "-5" parses to -5.
        answerListener2.onAnswer(kotlin.text.StringsKt.toIntOrNull(string));
    }

    /**
     * On an empty buffer getLastIndex is -1, so deleteCharAt throws; the exception is swallowed
     * and the listener still receives null.
     */
    public final void backspace() {
        try {
            StringBuilder sb = this.buffer;
            sb.deleteCharAt(kotlin.text.StringsKt.getLastIndex(sb));
        } catch (Exception ignored) {
        }
        AnswerListener answerListener2 = this.answerListener;
        if (answerListener2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("answerListener");
            answerListener2 = null;
        }
        String string = this.buffer.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        answerListener2.onAnswer(kotlin.text.StringsKt.toIntOrNull(string));
    }

    /**
     * After clearing, the empty buffer makes the listener receive null.
     */
    public final void clear() {
        kotlin.text.StringsKt.clear(this.buffer);
        AnswerListener answerListener2 = this.answerListener;
        if (answerListener2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("answerListener");
            answerListener2 = null;
        }
        String string = this.buffer.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        answerListener2.onAnswer(kotlin.text.StringsKt.toIntOrNull(string));
    }

    public final void setAnswerListener(AnswerListener answerListener2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answerListener2, "listener");
        this.answerListener = answerListener2;
    }
}
