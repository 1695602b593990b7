/*
 * Static entry point that initializes Firebase with the given context; the private constructor
 * keeps the class from being instantiated.
 */
package initialization;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class ServicesInitializer {

    private ServicesInitializer() {
    }

    /**
     * Sets up the default Firebase app, which the Firebase services (remote config among them)
     * need before their getInstance. Repeated calls keep the first.
     */
    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
