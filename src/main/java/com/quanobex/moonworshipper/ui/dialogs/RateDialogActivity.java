/*
 * Shows a card asking the user to rate the app, with dismiss, maybe-later and rate-now choices. A
 * caller builds the launch intent with createIntent, which may carry a Play ReviewInfo.
 * onRateClicked reads that extra back to decide between closing at once and starting the in-app
 * review flow. Dismiss and rate outcomes go to SnoozeResultHandler under the key "rate" as -1 or
 * 1, while maybe-later only closes. The views start hidden, the card is offset by half its height
 * after layout, and focus changes animate everything in.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import app.binding.ListCardBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import base.BaseDialogActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import com.google.android.gms.tasks.Task;

import app.utils.SnoozeResultHandler;
import app.utils.DaysSinceTracker;

import app.screens.RatingScreen;

import analytics.events.RatingDoneEvent;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RateDialogActivity extends BaseDialogActivity<ListCardBinding> {

    @BindView(R.id.mBackground) View mBackground;
    @BindView(R.id.mCardView) View mCardView;
    @BindView(R.id.mMoon) View mMoon;

    public static Intent createIntent(Context context, ReviewInfo reviewInfo) {
        Intent intent = new Intent(context, RateDialogActivity.class);
        // onRateClicked reads this same "reviewInfo" key. If a null reviewInfo is stored here,
        // onRateClicked takes the branch that closes immediately.
        intent.putExtra("reviewInfo", reviewInfo);
        return intent;
    }

    @Override public ListCardBinding inflateBinding(LayoutInflater inflater) {
        return ListCardBinding.inflate(inflater);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackground.setAlpha(0);
        mCardView.setAlpha(0);
        mMoon.setAlpha(0);
        mMoon.setScaleX(.8f);
        mMoon.setScaleY(.8f);
        // The height is only valid after layout, so the half-height offset is set here once. A 400
        // px card, for example, starts 200 px low. The listener then removes itself so the offset
        // is not reapplied.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                mCardView.setTranslationY(mCardView.getHeight()/2);
                mCardView.setAlpha(0);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Counts each creation of the dialog as a rating-screen view, including recreation after a
        // configuration change.
        getApp().getAnalytics().track(new RatingScreen());
    }

    @OnClick public void onDismiss() {
        // Sends -1 under "rate", whereas onMaybeLater closes without reporting anything.
        SnoozeResultHandler.handleResult(this, "rate", -1);
        finish();
    }

    @OnClick public void onMaybeLater() {
        finish();
    }

    /**
     * Without the extra, it reports 1 and closes at once. Otherwise it stays open until the task
     * from manager.launchReviewFlow completes.
     */
    @OnClick public void onRateClicked() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        ReviewInfo reviewInfo = getIntent().getParcelableExtra("reviewInfo");
        if (reviewInfo == null) {
            SnoozeResultHandler.handleResult(this, "rate", 1);
            finish();
        } else {
            // addOnCompleteListener fires on both success and failure, and completeReviewTask
            // never reads the task, so either outcome ends the same way.
            manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> completeReviewTask(task));
        }
    }

    /**
     * Tracks a rating event carrying whatever day count it is given.
     */
    private void requestReview(long daysSinceInstall) {
        getApp().getAnalytics().track(new RatingDoneEvent(daysSinceInstall));
    }

    private void completeReviewTask(Task task) {
        // requestReview receives the days since install that observeDays delivers.
        DaysSinceTracker.observeDays(getApp(), days -> requestReview(days));
        // This is the same result that the no-extra branch of onRateClicked reports, so both
        // rate-now paths end alike.
        SnoozeResultHandler.handleResult(this, "rate", 1);
        finish();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The moon starts 250 ms in and lasts 150 ms, landing together with the 400 ms fades of
        // the card and background. Because the targets are fixed end values, rerunning this on a
        // later focus change does no harm.
        mBackground.animate().alpha(1).setDuration(400).start();
        mCardView.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        mMoon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150)
             .setInterpolator(new AccelerateInterpolator(1f)).start();
    }

}
