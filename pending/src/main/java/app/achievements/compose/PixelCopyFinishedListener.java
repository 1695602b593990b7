/*
 * Forwards the PixelCopy result code unchanged to AchievementUnlockedActivity.ignoreId once a
 * pixel copy request finishes.
 */
package app.achievements.compose;

import android.view.PixelCopy;

import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity;

public final class PixelCopyFinishedListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public final void onPixelCopyFinished(int copyResult) {
        AchievementUnlockedActivity.ignoreId(copyResult);
    }
}
