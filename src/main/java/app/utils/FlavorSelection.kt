/*
 * Picks a branch by build flavor, checking minimal, then premium, then alarm buddy; the first
 * match wins.
 */
package app.utils

/**
 * Runs the branch given for this build's flavor (minimal, premium or alarm buddy); a flavor
 * without a branch runs [orElse]. Returns what the branch returns.
 */
fun <T> onFlavor(
    minimal: (() -> T)? = null,
    premium: (() -> T)? = null,
    alarmBuddy: (() -> T)? = null,
    orElse: () -> T
): T {
    val branch = when {
        FlavorUtils.isMinimalFlavor() -> minimal
        FlavorUtils.isWakeyPremiumFlavor() -> premium
        FlavorUtils.isAlarmBuddyFlavor() -> alarmBuddy
        else -> null
    }
    // A premium build called with only minimal given gets null here and so runs orElse.
    return (branch ?: orElse)()
}
