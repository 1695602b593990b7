/*
 * PreferenceStore backed by a SharedPreferences file named "deviceStorage.prefs", opened in mode
 * 0, which is Context.MODE_PRIVATE. initialize must run before any accessor: it opens the file,
 * from a device-protected storage context on API 24 and later, and keeps it in sharedPreferences.
 * Each accessor checks its key and then throws Kotlin's UninitializedPropertyAccessException if
 * initialize has not run; otherwise it reads using the caller's default or writes with an
 * asynchronous apply. Reading and writing PrefEvent objects uses PreferenceStore's default
 * implementations.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import preference.PrefEvent;
import preference.PreferenceStore;

import java.util.Set;

public final class DeviceStorage implements PreferenceStore {
	/**
	 * Stays null until initialize runs, and every accessor guards against that.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * On API 24 and later initialize replaces this with the device-protected context, so the file
	 * lives in device-protected storage there; older versions keep the original context.
	 */
	private Context context;

	public DeviceStorage(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public void initialize() {
		// createDeviceProtectedStorageContext exists only from API 24, so older devices skip the
		// swap.
		if (Build.VERSION.SDK_INT >= 24) {
			Context contextCreateDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
			Intrinsics.checkNotNullExpressionValue(contextCreateDeviceProtectedStorageContext, "createDeviceProtectedStorageContext(...)");
			context = contextCreateDeviceProtectedStorageContext;
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences("deviceStorage.prefs", 0);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
		// Accessors check this field only; the context is no longer read once the file is open.
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public void putString2(String key, String value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			// This call always throws, naming the field, so the null assignment after it is never
			// reached.
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		// apply updates the in-memory values at once and writes to disk in the background,
		// reporting no result.
		sharedPreferences.edit().putString(key, value).apply();
	}

	@Override
	public long getLong(String key, long defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		// Returns defaultValue when the key is absent; if a value of another type is stored under
		// the key, SharedPreferences throws ClassCastException.
		return sharedPreferences.getLong(key, defaultValue);
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		return sharedPreferences.getBoolean(key, defaultValue);
	}

	@Override
	public Object read(PrefEvent event) {
		return PreferenceStore.DefaultImpls.read(this, event);
	}

	@Override
	public void putLong2(String key, long value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		sharedPreferences.edit().putLong(key, value).apply();
	}

	@Override
	public void write(PrefEvent event) {
		// Uses PreferenceStore's default implementation, passing this store as the target.
		PreferenceStore.DefaultImpls.write(this, event);
	}

	@Override
	public Set<String> getStringSet(String key, Set<String> defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
			int i = 3 << 0;
		}
		// SharedPreferences does not allow changes to the returned set, so callers must copy it
		// before modifying it.
		return sharedPreferences.getStringSet(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		// Returns defaultValue when the key is absent; a value of another type stored under the
		// key makes SharedPreferences throw ClassCastException.
		return sharedPreferences.getInt(key, defaultValue);
	}

	public void putStringSet2(String key, Set<String> value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		// After this call, changes the caller makes to value may not be saved, so the caller
		// should pass a set it no longer changes.
		sharedPreferences.edit().putStringSet(key, value).apply();
	}

	public String getString(String key, String str) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		// str is returned when the key is absent, and it may be null.
		return sharedPreferences.getString(key, str);
	}

	public void putBoolean2(String key, boolean value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		sharedPreferences.edit().putBoolean(key, value).apply();
	}

	public void putInt2(String key, int value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences sharedPreferences = this.sharedPreferences;
		if (sharedPreferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
			sharedPreferences = null;
		}
		sharedPreferences.edit().putInt(key, value).apply();
	}
}
