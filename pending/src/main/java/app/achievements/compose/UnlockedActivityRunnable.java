/*
 * Runnable that calls AchievementUnlockedActivity.shareAchievement with the activity captured at
 * construction. It makes that call again on every run and does nothing else.
 */
package app.achievements.compose;

import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity;

public final class UnlockedActivityRunnable implements Runnable {
    public final AchievementUnlockedActivity activity;

    public UnlockedActivityRunnable(AchievementUnlockedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AchievementUnlockedActivity.shareAchievement(activity);
    }
}
