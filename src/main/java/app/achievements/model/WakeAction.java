/*
 * Immutable value for one recorded snooze or wake-up, with id, kind and timestamp fixed at
 * construction. equals compares them field by field, so two actions are equal only with the same
 * id, kind and timestamp. The masked constructor only decides whether id is kept or replaced by 0
 * before delegating.
 */
package app.achievements.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One snooze or wake-up, a row of the wakey_actions table. An id of 0 lets the database assign a
 * new one when the action is inserted.
 */
public final class WakeAction {

    private final int id;

    private final WakeAction.ActionType type;

    private final long timestamp;

    public WakeAction(int id, WakeAction.ActionType type, long timestamp) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * The default-argument form: bit 1 of mask leaves out id, which then takes its default, 0.
     */
    public WakeAction(int id, WakeAction.ActionType type, long timestamp, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 or 3 gives id 0 whatever id was passed, and mask 0 or 2 keeps it.
        this((mask & 1) != 0 ? 0 : id, type, timestamp);
    }

    public final int getId() {
        return this.id;
    }

    public final WakeAction.ActionType getType() {
        return this.type;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WakeAction)) {
            return false;
        }
        WakeAction other = (WakeAction) object;
        return this.id == other.id && this.type == other.type && this.timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so the same action can hash differently in another
        // process run. For id 2, type hash h and timestamp 5 the result is (62 + h) * 31 + 5.
        return (((this.id * 31) + this.type.hashCode()) * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return "WakeAction(id=" + this.id + ", type=" + this.type + ", timestamp=" + this.timestamp + ")";
    }

    /**
     * Stored by name in the actionType column.
     */
    public enum ActionType {
        Snooze,
        Wakeup
    }
}
