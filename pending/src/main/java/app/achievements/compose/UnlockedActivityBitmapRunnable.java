/*
 * Captures an activity and a bitmap at construction and, when run, passes both to
 * AchievementUnlockedActivity.showResult. The fields are final, so each instance always hands over
 * the same pair.
 */
package app.achievements.compose;

import android.graphics.Bitmap;

import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity;

public final class UnlockedActivityBitmapRunnable implements Runnable {
    public final AchievementUnlockedActivity activity;
    public final Bitmap bitmap;

    public UnlockedActivityBitmapRunnable(AchievementUnlockedActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        AchievementUnlockedActivity.showResult(activity, bitmap);
    }
}
