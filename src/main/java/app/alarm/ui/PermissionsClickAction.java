/*
 * Button click handler that starts MissingPermissionsActivity with the intent that its
 * Companion.createIntent builds from the captured context, and then returns Unit.
 */
package app.alarm.ui;

import android.content.Context;

import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity;

final class PermissionsClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Context context;

    PermissionsClickAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        launchPermissionsActivity();
        return kotlin.Unit.INSTANCE;
    }

    public final void launchPermissionsActivity() {
        Context context = this.context;
        context.startActivity(MissingPermissionsActivity.Companion.createIntent(context));
    }
}
