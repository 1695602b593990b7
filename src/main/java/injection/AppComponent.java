/*
 * The contract is the single method inject, which DaggerAppComponent implements.
 */
package injection;

import com.quanobex.moonworshipper.App;

/**
 * The application's component: it fills the App fields that onCreate reads but does not assign.
 */
public interface AppComponent {
    void inject(App app);
}
