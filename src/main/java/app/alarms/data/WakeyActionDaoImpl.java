/*
 * Implements the wake-action DAO on Room. Insert binds a WakeAction into a prepared INSERT through
 * an insertion adapter and runs it inside a transaction. The range read binds the bounds into a
 * pooled query, walks the cursor into WakeAction objects and then releases both. Each hands its
 * Callable to CoroutinesRoom.execute, which runs it off the caller's thread and resumes the
 * suspending caller with the result.
 */
package app.alarms.data;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.achievements.model.WakeAction;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads from and writes to the wakey_actions table that CreateWakeyActionsMigration creates. The
 * action type is stored as the enum constant's name.
 */
public final class WakeyActionDaoImpl implements WakeyActionDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<WakeAction> insertionAdapter;

    public WakeyActionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The adapter prepares createQuery's statement and calls bind for each entity it inserts.
        this.insertionAdapter = new EntityInsertionAdapter<WakeAction>(roomDatabase) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid.
                return "INSERT OR ABORT INTO `wakey_actions` (`id`,`actionType`,`timestamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WakeAction wakeAction) {
                // An unsaved action with id 0 gets a new rowid through nullif. A non-zero id is
                // inserted as given, and because of OR ABORT the statement fails if that id
                // already exists.
                statement.bindLong(1, wakeAction.getId());
                // The type is written as the constant's name, the same text that valueOf turns
                // back into the constant when reading.
                statement.bindString(2, wakeAction.getType().name());
                statement.bindLong(3, wakeAction.getTimestamp());
            }
        };
    }

    @Override
    public Object insert(final WakeAction wakeAction, Continuation<? super Unit> continuation) {
        // true sends the work to Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The explicit transaction makes the insert all-or-nothing: if insert throws,
                // endTransaction runs without setTransactionSuccessful and the write is rolled
                // back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(wakeAction);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getBetweenTimestamps(long startTimestamp, long endTimestamp, Continuation<? super List<WakeAction>> continuation) {
        // BETWEEN includes both ends. With bounds 100 and 200, rows at 100 and at 200 are
        // returned; a start greater than the end returns no rows.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM wakey_actions WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp", 2);
        sqlQuery.bindLong(1, startTimestamp);
        sqlQuery.bindLong(2, endTimestamp);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<List<WakeAction>> callable = new Callable<List<WakeAction>>() {
            @Override
            public List<WakeAction> call() {
                Cursor cursor = DBUtil.query(database, sqlQuery, false, cancellationSignal);
                try {
                    // Indexes are looked up by name once, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int actionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // Sized to the row count so the list does not have to grow while rows are
                    // added.
                    final ArrayList<WakeAction> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // A stored name that matches no constant makes valueOf throw
                        // IllegalArgumentException, which fails the whole read.
                        WakeAction.ActionType type = WakeAction.ActionType.valueOf(cursor.getString(actionTypeIndex));
                        long timestamp = cursor.getLong(timestampIndex);
                        list.add(new WakeAction(id, type, timestamp));
                    }
                    return list;
                }
                finally {
                    // The cursor is closed and the query returned to Room's pool even when mapping
                    // throws; sqlQuery must not be used after release.
                    cursor.close();
                    sqlQuery.release();
                }
            }
        };
        // false runs the read outside the transaction executor. The cancellation signal is passed
        // along so that cancelling the caller also cancels the running query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }
}
