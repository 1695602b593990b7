/*
 * Click listener bound to one AchievementUnlockedActivity that forwards that activity and the
 * clicked view to AchievementUnlockedActivity.handleCloseClick on each click, as the counterpart
 * of the share click listener.
 */
package app.achievements.compose;

import android.view.View;

import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity;

public final class UnlockedActivitySecondClickListener implements View.OnClickListener {
    public final AchievementUnlockedActivity activity;

    public UnlockedActivitySecondClickListener(AchievementUnlockedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AchievementUnlockedActivity.handleCloseClick(activity, view);
    }
}
