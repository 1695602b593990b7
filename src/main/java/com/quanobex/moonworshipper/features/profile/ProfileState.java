/*
 * Models a profile screen as a closed set of states: one shared LoadingProfileState, and
 * NamedProfileState subclasses that carry a display name, either shown as it is or paired with a
 * separate name being edited. The private constructor, reached only through the marker
 * constructor, keeps all subclasses inside this class.
 */
package com.quanobex.moonworshipper.features.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProfileState {

    public static final class DisplayProfileState extends NamedProfileState {
        public DisplayProfileState(String displayName) {
            super(displayName);
        }
    }

    public static final class EditableProfileState extends NamedProfileState {
        /**
         * Kept apart from displayName so the text in the editor can differ from the name being
         * shown.
         */
        private final String displayNameForEdit;

        public EditableProfileState(String displayName, String displayNameForEdit) {
            super(displayName);
            this.displayNameForEdit = displayNameForEdit;
        }

        public final String getDisplayNameForEdit() {
            return this.displayNameForEdit;
        }
    }

    /**
     * Holds the name shared by both display and edit states, so callers can read it without
     * knowing which one they have.
     */
    public abstract static class NamedProfileState extends ProfileState {
        private final String displayName;

        public NamedProfileState(String displayName) {
            super(null);
            this.displayName = displayName;
        }

        public final String getDisplayName() {
            return this.displayName;
        }
    }

    public static final class LoadingProfileState extends ProfileState {
        public static final LoadingProfileState INSTANCE = new LoadingProfileState();

        private LoadingProfileState() {
            super(null);
        }

        /**
         * Equality is by type, which fits a singleton; hashCode is a constant, so equal instances
         * hash alike.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof LoadingProfileState) && true;
        }

        @Override
        public int hashCode() {
            return 753271096;
        }

        @Override
        public String toString() {
            return "LoadingState";
        }
    }

    private ProfileState() {
    }

    public ProfileState(DefaultConstructorMarker marker) {
        this();
    }
}
