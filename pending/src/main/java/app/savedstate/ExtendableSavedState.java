/*
 * Saved view state that carries, besides the superclass state, a collection of Bundles keyed by
 * strings. writeToParcel writes the superclass part, then the entry count, a string array of keys
 * and a typed array of Bundles, all in index order. The private parcel constructor reads that same
 * sequence back and rebuilds the collection pair by pair, so the two methods must change together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.G_2;

import customview.AbstractSavedState;

public class ExtendableSavedState extends AbstractSavedState {
	/**
	 * The class-loader variant hands its loader to the superclass; the plain variant passes null.
	 */
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
			new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
				@Override
				public ExtendableSavedState createFromParcel(Parcel parcel) {
					return new ExtendableSavedState(parcel, null);
				}

				@Override
				public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
					return new ExtendableSavedState(parcel, classLoader);
				}

				@Override
				public ExtendableSavedState[] newArray(int i) {
					return new ExtendableSavedState[i];
				}
			};

	public final G_2<String, Bundle> states;

	/**
	 * Keys and Bundles are paired by position: keys[s] goes with states[s]. A count of 0 gives two
	 * empty arrays and an empty collection.
	 */
	private ExtendableSavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
		int i = source.readInt();
		String[] keys = new String[i];
		source.readStringArray(keys);
		Bundle[] states = new Bundle[i];
		source.readTypedArray(states, Bundle.CREATOR);
		this.states = new G_2(i);
		for (int s = 0; s < i; s++) {
			this.states.put(keys[s], states[s]);
		}
	}

	/**
	 * Used when saving fresh state; the collection starts empty until callers put entries into it.
	 */
	public ExtendableSavedState(Parcelable superState) {
		super(superState);
		states = new G_2<>();
	}

	@Override
	public String toString() {
		return "ExtendableSavedState{"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " states="
				+ states
				+ "}";
	}

	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		int n = states.size();
		dest.writeInt(n);
		String[] keys = new String[n];
		Bundle[] states = new Bundle[n];
		for (int i = 0; i < n; i++) {
			// Both arrays are filled at the same index i, which keeps their positions aligned for
			// the reading constructor.
			keys[i] = this.states.h(i);
			states[i] = this.states.l(i);
		}
		dest.writeStringArray(keys);
		dest.writeTypedArray(states, 0);
	}
}
