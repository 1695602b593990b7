/*
 * Abstract base for rewarded-ad load callbacks; adds nothing to LoadCallback.
 */
package app.ads.rewarded;

import ads.LoadCallback;

public abstract class RewardedAdLoadCallback extends LoadCallback {}
