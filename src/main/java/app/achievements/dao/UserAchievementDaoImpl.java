/*
 * Reads and writes the user_achievements table through Room, turning each row's five columns into
 * a UserAchievement and back. Every read follows the same cycle: acquire a pooled query, bind its
 * arguments, run it, map rows by column index, then close the cursor and release the query.
 * Suspend-style methods wrap that cycle in a Callable handed to CoroutinesRoom.execute, the two
 * blocking reads run it on the caller's thread, and observeRecent re-runs it whenever the table
 * changes. Writes reuse the insertion and update adapters built once in the constructor, each
 * inside its own transaction.
 */
package app.achievements.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.achievements.model.UserAchievement;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The database and both adapters are fixed at construction and shared by every call, so the
 * adapters' statements are built once and reused across writes.
 */
public final class UserAchievementDaoImpl implements AchievementDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public UserAchievementDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds a UserAchievement to the INSERT statement; insert() in this class hands each
        // entity to it.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity built with id 0 is inserted
                // without an explicit key and the database supplies one; any other id is written
                // as given. OR ABORT makes any constraint conflict fail the statement with an
                // exception instead of replacing a row.
                return "INSERT OR ABORT INTO `user_achievements` (`id`,`achievementId`,`timestamp`,`isSynced`,`isAcknowledged`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bindInsertValues(statement, (UserAchievement) obj);
            }

            protected void bindInsertValues(SupportSQLiteStatement statement, UserAchievement userAchievement) {
                // Placeholders 1 to 5 follow the column order in the INSERT text, so a change to
                // either must be mirrored in the other.
                statement.bindLong(1, userAchievement.getId());
                statement.bindLong(2, userAchievement.getAchievementId());
                statement.bindLong(3, userAchievement.getTimestamp());
                // Booleans are stored as 1 or 0: i5 starts at 1 and drops to 0 only when the
                // entity is not acknowledged, so acknowledged true binds 1 and false binds 0, the
                // same encoding the isSynced ternary uses.
                int i5 = 1;
                statement.bindLong(4, (long) (userAchievement.isSynced() ? 1 : 0));
                if (!userAchievement.isAcknowledged()) {
                    i5 = 0;
                }
                statement.bindLong(5, (long) i5);
            }
        };
        // Binds a UserAchievement to the UPDATE statement used by update(); the entity's id both
        // selects the row and is written back.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict raise an exception rather than silently
                // skipping or replacing the row.
                return "UPDATE OR ABORT `user_achievements` SET `id` = ?,`achievementId` = ?,`timestamp` = ?,`isSynced` = ?,`isAcknowledged` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                bindUpdateValues(statement, (UserAchievement) obj);
            }

            protected void bindUpdateValues(SupportSQLiteStatement statement, UserAchievement userAchievement) {
                // n follows the same 1-for-true, 0-for-false rule as the insert binding.
                int n = 1;
                statement.bindLong(1, userAchievement.getId());
                statement.bindLong(2, userAchievement.getAchievementId());
                statement.bindLong(3, userAchievement.getTimestamp());
                statement.bindLong(4, (long) (userAchievement.isSynced() ? 1 : 0));
                if (!userAchievement.isAcknowledged()) {
                    n = 0;
                }
                statement.bindLong(5, (long) n);
                // Placeholder 6 feeds the WHERE clause with the same id bound to placeholder 1, so
                // a row is matched by the entity's own id and that id is rewritten unchanged; an
                // id with no stored row changes nothing.
                statement.bindLong(6, userAchievement.getId());
            }
        };
    }

    /**
     * Static accessors through which the anonymous Callable bodies in this class reach the private
     * fields.
     */
    static RoomDatabase accessDatabase(UserAchievementDaoImpl userAchievementDaoImpl) {
        return userAchievementDaoImpl.database;
    }

    static EntityInsertionAdapter accessInsertionAdapter(UserAchievementDaoImpl userAchievementDaoImpl) {
        return userAchievementDaoImpl.insertionAdapter;
    }

    static EntityDeletionOrUpdateAdapter accessUpdateAdapter(UserAchievementDaoImpl userAchievementDaoImpl) {
        return userAchievementDaoImpl.updateAdapter;
    }

    /**
     * The list is empty because every column is read straight from the cursor as an int or long,
     * with the booleans derived from ints.
     */
    public static List requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getUnsynced(Continuation<? super List<UserAchievement>> continuation) {
        // Takes no arguments; the pooled query is acquired on the calling side and released in the
        // Callable's finally block once the rows are read.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_achievements WHERE isSynced = 0", 0);
        // Room hands this signal to the query so that cancelling the calling coroutine can cancel
        // a read that is already running.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<List<UserAchievement>> callable = new Callable<List<UserAchievement>>() {
            @Override
            public List<UserAchievement> call() {
                Cursor cursor = DBUtil.query(UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this), sqlQuery, false, null);
                try {
                    // Columns are located by name once per run, so the mapping does not depend on
                    // the column order of SELECT *; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    int isAcknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
                    // Sized to the row count; when no rows are unsynced the result is an empty
                    // list, never null.
                    final ArrayList<UserAchievement> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int achievementId = cursor.getInt(achievementIdIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        // Any nonzero stored value reads as true, so only 0 maps to false for both
                        // flags.
                        final boolean isSynced = cursor.getInt(isSyncedIndex) != 0;
                        final boolean isAcknowledged = cursor.getInt(isAcknowledgedIndex) != 0;
                        final UserAchievement userAchievement = new UserAchievement(id, achievementId, timestamp, isSynced, isAcknowledged);
                        list.add(userAchievement);
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        };
        // false means Room does not wrap the read in a transaction; the return value is either the
        // list or the coroutine suspension marker, with the list then delivered through the
        // continuation.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    /**
     * Blocking read on the caller's thread that returns the row with the given id, or null when
     * none exists.
     */
    @Override
    public UserAchievement findById(int id) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_achievements WHERE id = ?", 1);
        sqlQuery.bindLong(1, id);
        // Room checks here that no suspending transaction is open on this thread before a blocking
        // query runs.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
            final int isAcknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
            UserAchievement userAchievement = null;
            // Only the first row is mapped; any further rows with the same id are ignored.
            if (cursor.moveToFirst()) {
                final int rowId = cursor.getInt(idIndex);
                final int achievementId = cursor.getInt(achievementIdIndex);
                final long timestamp = cursor.getLong(timestampIndex);
                final boolean isSynced = cursor.getInt(isSyncedIndex) != 0;
                final boolean isAcknowledged = cursor.getInt(isAcknowledgedIndex) != 0;
                userAchievement = new UserAchievement(rowId, achievementId, timestamp, isSynced, isAcknowledged);
            }
            return userAchievement;
        }
        finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public Object findLatestByAchievementId(int achievementId, Continuation<? super UserAchievement> continuation) {
        // Rows for the achievement are sorted newest first and cut to one: with timestamps 100 and
        // 250 stored for achievementId 7, the row with 250 is returned; with no rows the Callable
        // returns null.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_achievements WHERE achievementId = ? ORDER BY timestamp DESC LIMIT 1", 1);
        sqlQuery.bindLong(1, achievementId);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<UserAchievement> callable = new Callable<UserAchievement>() {
            @Override
            public UserAchievement call() {
                UserAchievement userAchievement;
                Cursor cursor = DBUtil.query(UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this), sqlQuery, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    final int isAcknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
                    if (cursor.moveToFirst()) {
                        final int id = cursor.getInt(idIndex);
                        final int rowAchievementId = cursor.getInt(achievementIdIndex);
                        final long timestamp = cursor.getLong(timestampIndex);
                        final boolean isSynced = cursor.getInt(isSyncedIndex) != 0;
                        final boolean isAcknowledged = cursor.getInt(isAcknowledgedIndex) != 0;
                        userAchievement = new UserAchievement(id, rowAchievementId, timestamp, isSynced, isAcknowledged);
                    }
                    else {
                        userAchievement = null;
                    }
                    return userAchievement;
                }
                finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Flow<List<UserAchievement>> observeRecent(int limit) {
        // The limit is bound once here, so every emission of the Flow uses the value passed at
        // creation; in SQLite a negative limit means no upper bound.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_achievements ORDER BY timestamp DESC LIMIT ?", 1);
        sqlQuery.bindLong(1, limit);
        // Room re-runs the Callable whenever user_achievements is invalidated by a write and emits
        // a fresh list each time; false means these reads are not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "user_achievements" }, new Callable<List<UserAchievement>>() {
            @Override
            public List<UserAchievement> call() {
                final Cursor cursor = DBUtil.query(UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this), sqlQuery, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    final int isAcknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
                    final ArrayList<UserAchievement> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        final int achievementId = cursor.getInt(achievementIdIndex);
                        final long timestamp = cursor.getLong(timestampIndex);
                        final boolean isSynced = cursor.getInt(isSyncedIndex) != 0;
                        final boolean isAcknowledged = cursor.getInt(isAcknowledgedIndex) != 0;
                        final UserAchievement userAchievement = new UserAchievement(id, achievementId, timestamp, isSynced, isAcknowledged);
                        list.add(userAchievement);
                    }
                    return list;
                }
                finally {
                    // Only the cursor is closed per run; the bound query has to outlive each run
                    // because the same query object is executed again on the next change.
                    cursor.close();
                }
            }

            // The query is re-run on every table change, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                sqlQuery.release();
            }
        });
    }

    @Override
    public Object insert(final UserAchievement userAchievement, Continuation<? super Unit> continuation) {
        final RoomDatabase database = this.database;
        int mask = 2 << 1;
        // true asks Room to run the Callable inside a transaction; the Callable also opens one
        // itself around the insert.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If the insert throws, for example on an OR ABORT conflict,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls the
                // insert back before the exception reaches the caller.
                UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this).beginTransaction();
                try {
                    UserAchievementDaoImpl.accessInsertionAdapter(UserAchievementDaoImpl.this).insert(userAchievement);
                    UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final UserAchievement userAchievement, Continuation<? super Unit> continuation) {
        final RoomDatabase database = this.database;
        int mask = 5 & 1;
        // Follows the same pattern as insert: a transaction around the adapter call, rolled back
        // if the call throws.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this).beginTransaction();
                try {
                    // handle returns the number of changed rows, which is discarded, so updating
                    // an entity whose id is not stored completes without error.
                    UserAchievementDaoImpl.accessUpdateAdapter(UserAchievementDaoImpl.this).handle(userAchievement);
                    UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of every row whose isAcknowledged is 0, in the order the database returns
     * them; with no matching rows the result is an empty list.
     */
    @Override
    public List<UserAchievement> getUnacknowledged() {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_achievements WHERE isAcknowledged = 0", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
            final int isAcknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
            final ArrayList<UserAchievement> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                final int achievementId = cursor.getInt(achievementIdIndex);
                final long timestamp = cursor.getLong(timestampIndex);
                final boolean isSynced = cursor.getInt(isSyncedIndex) != 0;
                final boolean isAcknowledged = cursor.getInt(isAcknowledgedIndex) != 0;
                final UserAchievement userAchievement = new UserAchievement(id, achievementId, timestamp, isSynced, isAcknowledged);
                list.add(userAchievement);
            }
            return list;
        }
        finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public Object getPage(int offset, int limit, Continuation<? super List<UserAchievement>> continuation) {
        int mask = 5 | 2;
        // LIMIT comes before OFFSET in the SQL, so limit binds to placeholder 1 and offset to 2,
        // the reverse of the parameter order. With offset 20 and limit 10 the result is the 21st
        // to 30th rows, counting from the newest timestamp.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_achievements ORDER BY timestamp DESC LIMIT ? OFFSET ?", 2);
        sqlQuery.bindLong(1, limit);
        sqlQuery.bindLong(2, offset);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<List<UserAchievement>> callable = new Callable<List<UserAchievement>>() {
            @Override
            public List<UserAchievement> call() {
                final Cursor cursor = DBUtil.query(UserAchievementDaoImpl.accessDatabase(UserAchievementDaoImpl.this), sqlQuery, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int achievementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    final int isAcknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
                    final ArrayList<UserAchievement> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        final int achievementId = cursor.getInt(achievementIdIndex);
                        final long timestamp = cursor.getLong(timestampIndex);
                        final boolean isSynced = cursor.getInt(isSyncedIndex) != 0;
                        final boolean isAcknowledged = cursor.getInt(isAcknowledgedIndex) != 0;
                        final UserAchievement userAchievement = new UserAchievement(id, achievementId, timestamp, isSynced, isAcknowledged);
                        list.add(userAchievement);
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }
}
