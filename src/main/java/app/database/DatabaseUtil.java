/*
 * Thin wrapper over Context.moveDatabaseFrom that moves the named database between contexts and
 * returns whether the move succeeded.
 */
package app.database;

import android.content.Context;

public abstract class DatabaseUtil {
    public static boolean moveDatabase(Context destinationContext, Context fromContext, String name) {
        return destinationContext.moveDatabaseFrom(fromContext, name);
    }
}
