/*
 * Zips the app's log files into a cache file and opens an email chooser addressed to support. The
 * email has a prefilled subject and body, and the archive is attached through a FileProvider
 * content URI.
 */
package app.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.Collection;

public final class LogSender {

    public static final LogSender INSTANCE = new LogSender();

    private LogSender() {}

    public static final void sendLogs(@NotNull final Context context) {
        App app = AppProvider.from(context);
        Collection<File> logFiles = app.getWakeyLogger().getFileLoggerTree().getLogFiles();
        // The file name is fixed, so each call overwrites the previous archive in the cache
        // directory.
        File zipFile = new File(app.getCacheDir(), "wakey_logs.zip");
        LogArchive.zipper.zipLogs(logFiles, zipFile);
        // An IO failure inside zipLogs propagates as an unchecked exception instead of reaching
        // this check.
        if (!zipFile.exists()) {
            Toast.makeText(context, "No logs to send", 0).show();
            return;
        }

        Intent intentToResolveEmailApps = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        String appName = context.getString(R.string.app_name);
        intent.putExtra("android.intent.extra.SUBJECT", appName + " - Log Submission");
        intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trimIndent("\n                Hi there,\n                \n                I'm experiencing some issues with " + appName + " and I've attached the logs for your reference.\n                \n                Looking forward to your assistance!\n                                  \n                [Add any additional details or observations here.]\n                \n                \n                "));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});

        // The authority must match a FileProvider registered as package name plus ".file-provider"
        // whose paths cover the cache directory; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(app, app.getPackageName() + ".file-provider", zipFile);
        // The ClipData together with flag 1 (FLAG_GRANT_READ_URI_PERMISSION) lets the receiving
        // app read the attached content URI.
        intent.setClipData(ClipData.newUri(app.getContentResolver(), "logs", contentUri));
        intent.putExtra("android.intent.extra.STREAM", contentUri);
        intent.addFlags(1);

        // As with the feedback email, the mailto: selector limits the chooser to email apps, while
        // the outer intent carries the attachment and text.
        intent.setSelector(intentToResolveEmailApps);
        context.startActivity(Intent.createChooser(intent, "Send Logs"));

    }
}
