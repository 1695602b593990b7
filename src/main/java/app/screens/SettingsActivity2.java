/*
 * Screen analytics event that reports itself as "SettingsActivity", without the trailing 2, for
 * every kit. Everything else comes from ScreenEvent's default implementations.
 */
package app.screens;

import analytics.ScreenEvent;

import kotlin.jvm.internal.Intrinsics;

import analytics.kit.AnalyticsKit;

import java.util.List;

public final class SettingsActivity2 implements ScreenEvent {
	@Override
	public String getName(AnalyticsKit kit) {
		// Rejects a null kit even though the returned name does not depend on it.
		Intrinsics.checkNotNullParameter(kit, "kit");
		return "SettingsActivity";
	}

	@Override
	public boolean isEnabledFor(AnalyticsKit kit) {
		return ScreenEvent.DefaultImpls.isEnabledFor(this, kit);
	}

	@Override
	public List getParameters() {
		return ScreenEvent.DefaultImpls.getParameters(this);
	}

	@Override
	public List getProperties() {
		return ScreenEvent.DefaultImpls.getProperties(this);
	}
}
