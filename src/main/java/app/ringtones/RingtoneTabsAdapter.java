/*
 * Supplies the three pages of the ringtone tabs, creating a new fragment for each position
 * requested.
 */
package app.ringtones;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentPagerAdapter;

import ringtones.AppRingtonesFragment;
import ringtones.CustomRingtonesFragment;
import ringtones.SystemRingtonesFragment;

public final class RingtoneTabsAdapter extends FragmentPagerAdapter {
    public RingtoneTabsAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives app ringtones, 1 gives custom ones, and any other value gives system
        // ones; getCount limits positions to 0, 1 and 2.
        if (position == 0) {
            return new AppRingtonesFragment();
        }
        if (position == 1) {
            return new CustomRingtonesFragment();
        }

        return new SystemRingtonesFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
