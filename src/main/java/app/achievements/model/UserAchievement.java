/*
 * An immutable value holding a row id, an achievement id, a timestamp and two flags. Changes
 * produce new instances through copy, and copyWithDefaults builds on copy by taking selected
 * arguments from an existing instance. equals, hashCode and toString all cover the same five
 * fields, so instances with equal fields behave as equal keys in hash-based collections.
 */
package app.achievements.model;

/**
 * An achievement earned by the user, with its sync and acknowledgement state.
 */
public final class UserAchievement {

    private final int id;

    private final int achievementId;

    private final long timestamp;

    private final boolean isAcknowledged;

    private final boolean isSynced;

    /**
     * isSynced comes before isAcknowledged in the argument order, the reverse of the field
     * declarations. copy and copyWithDefaults use the same order.
     */
    public UserAchievement(int id, int achievementId, long timestamp, boolean isSynced, boolean isAcknowledged) {
        this.id = id;
        this.achievementId = achievementId;
        this.timestamp = timestamp;
        this.isSynced = isSynced;
        this.isAcknowledged = isAcknowledged;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 take id, achievementId, timestamp, isSynced and isAcknowledged,
     * in that order, from the source instead of the arguments. For example, a mask of 24 keeps
     * both flags from the source and uses the passed id, achievementId and timestamp.
     */
    public static UserAchievement copyWithDefaults(UserAchievement userAchievement, int i, int i2, long j, boolean z, boolean z2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = userAchievement.id;
        }
        if ((i3 & 2) != 0) {
            i2 = userAchievement.achievementId;
        }
        long j2 = j;
        if ((i3 & 4) != 0) {
            j2 = userAchievement.timestamp;
        }
        long j3 = j2;
        if ((i3 & 8) != 0) {
            z = userAchievement.isSynced;
        }
        boolean z3 = z;
        if ((i3 & 16) != 0) {
            z2 = userAchievement.isAcknowledged;
        }
        return userAchievement.copy(i, i2, j3, z3, z2);
    }

    public final UserAchievement copy(int id, int achievementId, long timestamp, boolean isSynced, boolean isAcknowledged) {
        return new UserAchievement(id, achievementId, timestamp, isSynced, isAcknowledged);
    }

    public final int getAchievementId() {
        return this.achievementId;
    }

    public final int getId() {
        return this.id;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserAchievement)) {
            return false;
        }
        UserAchievement other = (UserAchievement) object;
        if (this.id != other.id) {
            return false;
        }
        if (this.achievementId != other.achievementId) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.isSynced != other.isSynced) {
            return false;
        }
        return this.isAcknowledged == other.isAcknowledged;
    }

    public final boolean isAcknowledged() {
        return this.isAcknowledged;
    }

    public final boolean isSynced() {
        return this.isSynced;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with the multiplier 31, in the order equals checks them, so equal
        // instances hash alike. Overflow simply wraps.
        return (((((((this.id * 31) + this.achievementId) * 31) + Long.hashCode(this.timestamp)) * 31) + Boolean.hashCode(this.isSynced)) * 31) + Boolean.hashCode(this.isAcknowledged);
    }

    @Override
    public String toString() {
        return "UserAchievement(id=" + this.id + ", achievementId=" + this.achievementId + ", timestamp=" + this.timestamp + ", isSynced=" + this.isSynced + ", isAcknowledged=" + this.isAcknowledged + ")";
    }
}
