/*
 * Handles the result from the ringtone picker. It reads the picked URI and type from the intent,
 * then either saves the ringtone through AlarmRingtones or, when the URI cannot be read, keeps the
 * choice on the InstanceModel and asks for storage permission.
 */
package alarm.actions;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.quanobex.moonworshipper.ui.main.viewmodel.InstanceModel;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity;
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class RingtonePickerResultHandler {
    public static final RingtonePickerResultHandler INSTANCE = new RingtonePickerResultHandler();

    private RingtonePickerResultHandler() {
    }

    public final void handlePickerResult(FragmentActivity activity, InstanceModel instanceModel, Intent intent) {
        Intrinsics.checkNotNullParameter(activity,"activity");
        Intrinsics.checkNotNullParameter(instanceModel,"instanceModel");
        // A null intent leaves everything unchanged.
        if (intent != null) {
            Uri ringtoneUri = (Uri) intent.getParcelableExtra(RingtonePickerActivity.extraUriKey);
            String type = intent.getStringExtra(RingtonePickerActivity.extraTypeKey);
            // A missing type extra throws here, before either branch runs.
            Intrinsics.checkNotNull(type);
            // The wakey type is saved without the access check, and its URI must be present or
            // checkNotNull throws.
            if (type.contentEquals("wakey")) {
                int alarmId = instanceModel.getAlarmId();
                Intrinsics.checkNotNull(ringtoneUri);
                AlarmRingtones.setRingtone(activity, alarmId, ringtoneUri, type);
                return;
            }
            if (ringtoneUri == null) {
                throw new NullPointerException("ringtoneUri is null");
            }
            ContentResolver contentResolver = activity.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            // Access is tested with a content query. If it fails, the type is stored through
            // setRingtoneTitle and the URI is stored on the model, and request code 513 marks the
            // permission dialog's result.
            if (UriAccessChecker.canAccessUri(contentResolver, ringtoneUri)) {
                AlarmRingtones.setRingtone(activity, instanceModel.getAlarmId(), ringtoneUri, type);
            } else {
                // Remember the choice and ask for storage access first
                instanceModel.setRingtoneTitle(type);
                instanceModel.setRingtoneUri(ringtoneUri);
                activity.startActivityForResult(StoragePermissionDialogActivity.createIntent(activity), 513);
            }
        }
    }
}
