/*
 * Immutable value that groups a title, an icon resource id and a list of SoundOption entries. The
 * constructor null-checks the title and the list and stores the list reference as given, so later
 * changes to that list show through getSoundOptions and affect equals and hashCode. Equality
 * compares the title, then the icon id, then the lists through List.equals.
 */
package caltarex.listeners;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SoundSection {

    private final List<SoundOption> soundOptions;
    private final int iconResId;

    private final String title;

    public SoundSection(String title, int iconResId, List<SoundOption> soundOptions) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(soundOptions, "soundOptions");
        this.title = title;
        this.iconResId = iconResId;
        this.soundOptions = soundOptions;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final List<SoundOption> getSoundOptions() {
        return this.soundOptions;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoundSection)) {
            return false;
        }
        SoundSection section = (SoundSection) other;
        if (!Intrinsics.areEqual(this.title, section.title)) {
            return false;
        }
        if (this.iconResId != section.iconResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soundOptions, section.soundOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a title hash of 2, icon 3 and a list hash of 4 give (2 * 31 + 3) * 31 + 4 =
        // 2019.
        return (this.title.hashCode() * 31 + this.iconResId) * 31 + this.soundOptions.hashCode();
    }

    @Override
    public String toString() {
        return "SoundSection(title=" + this.title + ", iconResId=" + this.iconResId + ", soundOptions=" + this.soundOptions + ")";
    }
}
