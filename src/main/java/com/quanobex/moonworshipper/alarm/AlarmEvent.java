/*
 * Models four alarm states as nested final subclasses of one abstract base. Each state exposes its
 * one instance through INSTANCE, so callers can compare states by reference or test them with
 * instanceof.
 */
package com.quanobex.moonworshipper.alarm;

/**
 * Closed set of alarm states, each state being a single shared instance.
 */
public abstract class AlarmEvent {
    /**
     * Private, so only classes nested in AlarmEvent can extend it, and those are final.
     */
    private AlarmEvent() {
    }

    public static final class Ringing extends AlarmEvent {
        public static final Ringing INSTANCE = new Ringing();

        private Ringing() {
            super();
        }
    }

    public static final class Snoozed extends AlarmEvent {
        public static final Snoozed INSTANCE = new Snoozed();

        private Snoozed() {
            super();
        }
    }

    public static final class Stopped extends AlarmEvent {
        public static final Stopped INSTANCE = new Stopped();

        private Stopped() {
            super();
        }
    }

    public static final class Dismissed extends AlarmEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super();
        }
    }


}
