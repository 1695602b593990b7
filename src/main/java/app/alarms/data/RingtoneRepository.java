/*
 * Static helpers around the ringtone DAO; the class is never instantiated. One lazily created
 * executor, guarded by the class lock, is the only thread the async calls use, so a delete queued
 * after an insert of the same sound always runs after it. The listener and callback interfaces
 * carry results back through one Handler bound to the main looper.
 */
package app.alarms.data;

import android.os.Handler;
import android.os.Looper;

import app.achievements.model.MediaRef;

import com.quanobex.moonworshipper.persistence.database.room.AppDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The user's imported sound files (the ringtoneFiles table). Reads are synchronous, for callers
 * already off the main thread; writes and look-ups run one at a time, in call order, on the
 * repository's own thread, and their callbacks come back on the main thread.
 */
public final class RingtoneRepository {

    /** The outcome of a write. */
    public interface RingtoneListener {
        void onSuccess();

        void onError(Exception e);
    }

    /** Called only when a look-up finds a stored sound. */
    public interface RingtoneCallback {
        void onRingtoneFound(MediaRef ringtone);
    }

    /**
     * Created once when the class loads. Posting to it delivers every listener and callback on the
     * main thread, whatever thread queued the work.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until the first async call and again after release(). It is only read and written
     * inside the synchronized accessor and release().
     */
    private static ExecutorService executor;

    private RingtoneRepository() {
    }

    /**
     * Synchronized on the class, so two threads making their first call at once still share one
     * executor instead of each creating their own.
     */
    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Lets the queued work finish and lets the repository's thread go; the next call starts a new
     * one.
     */
    public static synchronized void release() {
        if (executor != null) {
            // shutdown() lets the jobs already queued run but refuses new ones. Clearing the field
            // makes the next async call build a new executor rather than submit to the stopped
            // one.
            executor.shutdown();
            executor = null;
        }
    }

    /** Every stored sound, in table order. Must not run on the main thread. */
    public static List<MediaRef> getAllRingtones2(AppDatabase database) {
        return database.ringtoneDao().getAll();
    }

    /** Stores the sound unless its uri is stored already; both count as success. */
    public static void insertRingtoneAsync(final AppDatabase database, final MediaRef ringtone, final RingtoneListener listener) {
        executor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RingtoneDao dao = database.ringtoneDao();
                    // The check and the insert run on the single executor thread, so two inserts
                    // of the same uri queued back to back cannot both pass the check.
                    if (dao.findByUri(ringtone.getUriString()) == null) {
                        dao.insert(ringtone);
                    }
                    // Success is posted whether the row was inserted or was already there, so the
                    // listener cannot tell the two apart.
                    postSuccess(listener);
                } catch (Exception e) {
                    // Any exception from the look-up or the insert goes to onError on the main
                    // thread instead of escaping the task.
                    postError(listener, e);
                }
            }
        });
    }

    public static void deleteRingtoneAsync(final AppDatabase database, final MediaRef ringtone, final RingtoneListener listener) {
        executor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    database.ringtoneDao().delete(ringtone);
                    postSuccess(listener);
                } catch (Exception e) {
                    postError(listener, e);
                }
            }
        });
    }

    /** Looks the uri up; nothing is called back when no stored sound has it. */
    public static void findRingtoneByUriAsync(final AppDatabase database, final String uri, final RingtoneCallback callback) {
        executor().execute(new Runnable() {
            @Override
            public void run() {
                final MediaRef ringtone = database.ringtoneDao().findByUri(uri);
                if (ringtone != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRingtoneFound(ringtone);
                        }
                    });
                }
            }
        });
    }

    /**
     * Both post helpers defer the call to the main thread's queue, so the listener runs only after
     * the executor task has returned.
     */
    private static void postSuccess(final RingtoneListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    private static void postError(final RingtoneListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }
}
