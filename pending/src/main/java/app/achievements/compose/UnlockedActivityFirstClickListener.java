/*
 * Click listener bound to one AchievementUnlockedActivity that passes that activity and the
 * clicked view to AchievementUnlockedActivity.handleShareClick on each click.
 */
package app.achievements.compose;

import android.view.View;

import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity;

public final class UnlockedActivityFirstClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so the listener never switches activities.
     */
    public final AchievementUnlockedActivity activity;

    public UnlockedActivityFirstClickListener(AchievementUnlockedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AchievementUnlockedActivity.handleShareClick(activity, view);
    }
}
