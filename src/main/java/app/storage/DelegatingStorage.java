/*
 * PreferenceStore backed by the static GlobalPrefs. Each typed getter and putter checks that its
 * key is non-null and then forwards the key and value unchanged. initialize configures GlobalPrefs
 * from this object's context with default preferences turned on; when deviceProtected is true it
 * first swaps that context for a device-protected storage context, so the store then lives there.
 * Because GlobalPrefs is reached only through static calls, its state is shared by every caller in
 * the process. Reading and writing PrefEvent objects uses PreferenceStore's default
 * implementations.
 */
package app.storage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import prefstore.GlobalPrefs;

import preference.PrefEvent;
import preference.PreferenceStore;

import java.util.Set;

public final class DelegatingStorage implements PreferenceStore {
	private final boolean deviceProtected;
	/**
	 * Not final because initialize may replace it with the device-protected context.
	 */
	private Context context;

	public DelegatingStorage(Context context, boolean deviceProtected) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.deviceProtected = deviceProtected;
	}

	@Override
	public void initialize() {
		if (this.deviceProtected) {
			// The swap is kept in the field, so calling initialize again would build from the
			// already-converted context.
			Context contextCreateDeviceProtectedStorageContext = this.context.createDeviceProtectedStorageContext();
			Intrinsics.checkNotNullExpressionValue(contextCreateDeviceProtectedStorageContext, "createDeviceProtectedStorageContext(...)");
			this.context = contextCreateDeviceProtectedStorageContext;
		}
		// The built result is not kept here; every accessor below reaches it through GlobalPrefs'
		// static methods.
		new GlobalPrefs.Builder().setContext(this.context).setUseDefaultPreferences(true).build();
	}

	@Override
	public void putString2(String key, String value) {
		Intrinsics.checkNotNullParameter(key, "key");
		GlobalPrefs.putString(key, value);
	}

	@Override
	public long getLong(String key, long defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		return GlobalPrefs.getLong(key, defaultValue);
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		return GlobalPrefs.getBoolean(key, defaultValue);
	}

	@Override
	public Object read(PrefEvent event) {
		// Uses PreferenceStore's default implementation, passing this store as the target.
		return PreferenceStore.DefaultImpls.read(this, event);
	}

	@Override
	public void putLong2(String key, long value) {
		Intrinsics.checkNotNullParameter(key, "key");
		GlobalPrefs.putLong(key, value);
	}

	@Override
	public void write(PrefEvent event) {
		// Uses PreferenceStore's default implementation, passing this store as the target.
		PreferenceStore.DefaultImpls.write(this, event);
	}

	@Override
	public Set<String> getStringSet(String key, Set<String> defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		return GlobalPrefs.getStringSet(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		return GlobalPrefs.getInt(key, defaultValue);
	}

	public void putStringSet2(String key, Set<String> value) {
		Intrinsics.checkNotNullParameter(key, "key");
		GlobalPrefs.putStringSet(key, value);
	}

	/**
	 * str is passed through to GlobalPrefs as the default value.
	 */
	public String getString(String key, String str) {
		Intrinsics.checkNotNullParameter(key, "key");
		return GlobalPrefs.getString(key, str);
	}

	public void putBoolean2(String key, boolean value) {
		Intrinsics.checkNotNullParameter(key, "key");
		GlobalPrefs.putBoolean(key, value);
	}

	public void putInt2(String key, int value) {
		Intrinsics.checkNotNullParameter(key, "key");
		GlobalPrefs.putInt(key, value);
	}
}
