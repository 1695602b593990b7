/*
 * Gates and shows the sign-in and subscription prompts. shouldShowPrompt requires a signed-out
 * user with both the login-required and achievements flags on; showPurchaseDialog adds a
 * can-purchase check and then shows a three-button dialog. showSubscriptionIfNeeded opens the
 * new-user offer only within the trial window after account creation. The public click helpers
 * forward to private actions that start SubscriptionActivity or LoginActivity, or dismiss the
 * dialog.
 */
package com.quanobex.moonworshipper.features.auth;

import app.login.AuthRepository;
import com.quanobex.moonworshipper.R;
import app.login.AuthNegativeClickListener;
import app.login.AuthNeutralClickListener;
import app.login.AuthPositiveClickListener;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import java.util.concurrent.TimeUnit;

import app.utils.AppProvider;

import analytics.events.SubscriptionEvent.SubscriptionSource;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public abstract class AuthDialogHelper {

    public static void onDismissClick(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    public static void onSubscribeClick(Context context, DialogInterface dialog, int which) {
        openSubscription(context, dialog, which);
    }

    public static void onLoginClick(Context context, DialogInterface dialog, int which) {
        openLogin(context, dialog, which);
    }

    /**
     * All three conditions must hold; a signed-in user gets false without the purchase manager
     * being read.
     */
    public static final boolean shouldShowPrompt(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean result = false;
        if (AuthRepository.INSTANCE.isSignedOut()) {
            if (AppProvider.get(context).getPurchaseManager().getLoginRequired()) {
                if (AppProvider.get(context).getPurchaseManager().getAchievementsEnabled()) {
                    result = true;
                }
            }
            return result;
        }
        return false;
    }

    public static final boolean showSubscriptionIfNeeded(Context context, SubscriptionSource purchaseRoute) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(purchaseRoute, "purchaseRoute");
        // The window scales with trial days: 3 trial days give 3 * 86,400,000 = 259,200,000 ms,
        // while 0 trial days give 0, so any non-negative account age already ends the window.
        long offerWindowMillis = TimeUnit.DAYS.toMillis(1L) * AppProvider.get(context).getPurchaseManager().getTrialDays();
        // Returns false without starting anything if achievements are off, nothing can be bought,
        // or the account is at least offerWindowMillis old.
        if (!AppProvider.get(context).getPurchaseManager().getAchievementsEnabled() || !AppProvider.get(context).getProductHolder().canPurchase() || System.currentTimeMillis() - AuthRepository.INSTANCE.getCreationTimestamp() >= offerWindowMillis) {
            return false;
        }
        context.startActivity(SubscriptionActivity.createIntent(context, purchaseRoute, context.getString(R.string.new_user_offer_message)));
        return true;
    }

    public static final boolean showPurchaseDialog(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!shouldShowPrompt(context) || !AppProvider.get(context).getProductHolder().canPurchase()) {
            return false;
        }
        // Buttons are labelled purchase reminder, sign in and cancel, and the first two listeners
        // get this context. The method returns true once the dialog is shown, without waiting for
        // a choice.
        new MaterialAlertDialogBuilder(context).setIcon(R.drawable.ic_login_prompt).setTitle(context.getString(R.string.login_prompt_title)).setMessage(context.getString(R.string.login_prompt_message, context.getString(R.string.app_name))).setPositiveButton(context.getString(R.string.purchase_reminder_title), new AuthPositiveClickListener(context)).setNegativeButton(context.getString(R.string.login_prompt_sign_in), new AuthNegativeClickListener(context)).setNeutralButton(context.getString(R.string.cancel), new AuthNeutralClickListener()).create().show();
        return true;
    }

    private static final void openSubscription(Context context, DialogInterface dialog, int which) {
        // Uses the two-argument intent with source Unknown, so no new-user offer message is
        // passed, unlike showSubscriptionIfNeeded.
        context.startActivity(SubscriptionActivity.createIntent(context, SubscriptionSource.Unknown));
    }

    private static final void openLogin(Context context, DialogInterface dialog, int which) {
        context.startActivity(LoginActivity.Companion.createIntent(context));
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
