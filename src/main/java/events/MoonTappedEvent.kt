package events

/**
 * Posted on the EventBus for each tap on the ringing screen's tap target. The fireworks view sets
 * off a burst, and the screen counts the tap towards a tap-to-dismiss challenge.
 */
class MoonTappedEvent
