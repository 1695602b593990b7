/*
 * Forwards the database's close event to the App's database callback.
 */
package injection;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase;

/**
 * Handed to the database when the component opens it, so the App hears when the database closes.
 */
public final class AppStartupListener implements AppDatabase.OnCloseListener {
    private final App app;

    public AppStartupListener(App app) {
        this.app = app;
    }

    @Override
    public void onClosed() {
        // The callback is looked up on each close, not when the listener is built, so App may set
        // it afterwards.
        app.getDatabaseCallback().onClosed();
    }
}
