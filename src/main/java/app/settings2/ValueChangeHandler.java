package app.settings2;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import com.google.firebase.auth.FirebaseUser;

public final class ValueChangeHandler implements Observer {
    public final Preference preference;

    public ValueChangeHandler(Preference preference) {
        this.preference = preference;
    }

    @Override
    public final void onChanged(Object obj) {
        // Throws ClassCastException if the observed value is not a FirebaseUser; null passes the cast.
        SettingsFragment.bindSignedInState(this.preference, (FirebaseUser) obj);
    }
}
