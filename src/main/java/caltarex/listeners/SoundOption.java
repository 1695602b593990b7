/*
 * Immutable value that pairs a non-null title with an int resource id. Equality needs both fields
 * to match, hashCode combines them as the title hash times 31 plus the id, and toString prints
 * both.
 */
package caltarex.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class SoundOption {

    private final String title;
    private final int resourceId;

    public SoundOption(String title, int resourceId) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.resourceId = resourceId;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoundOption)) {
            return false;
        }
        SoundOption option = (SoundOption) other;
        if (!Intrinsics.areEqual(this.title, option.title)) {
            return false;
        }
        return this.resourceId == option.resourceId;
    }

    @Override
    public int hashCode() {
        // Example: a title whose hashCode is 10 with resourceId 5 gives 10 * 31 + 5 = 315; int
        // overflow simply wraps around.
        return this.title.hashCode() * 31 + this.resourceId;
    }

    @Override
    public String toString() {
        return "SoundOption(title=" + this.title + ", resourceId=" + this.resourceId + ")";
    }
}
