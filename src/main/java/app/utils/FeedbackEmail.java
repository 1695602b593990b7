/*
 * Opens a chooser for a feedback email prefilled with a subject naming the app, a body template
 * and the support recipient.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quanobex.moonworshipper.R;

import org.jetbrains.annotations.NotNull;

public final class FeedbackEmail {

    public static final FeedbackEmail INSTANCE = new FeedbackEmail();

    private FeedbackEmail() {}

    public static final void sendFeedbackEmail(@NotNull final Context context) {
        final String appName = context.getString(R.string.app_name);
        // This bare mailto: intent becomes the selector, so the chooser lists only apps that
        // handle mailto links, while the subject, body and recipient travel on the outer intent.
        final Intent intentToResolveEmailApps = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        final Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));

        intent.putExtra("android.intent.extra.SUBJECT", appName + " - App Feedback");
        // trimIndent drops the blank first and last lines and removes the shared leading
        // indentation, leaving the template with the app name filled in.
        intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trimIndent("\n                Hi there,\n                \n                I wanted to share some general feedback about " + appName + ":\n                                  \n                [Please share your thoughts and feedback here.]\n              \n                \n                "));

        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        intent.setSelector(intentToResolveEmailApps);

        context.startActivity(Intent.createChooser(intent, "Send email..."));
    }
}
