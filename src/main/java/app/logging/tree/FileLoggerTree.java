/*
 * Turns each Timber call into a java.util.logging record for a FileHandler, which writes, sizes
 * and rotates the files, while LineFormatter turns records back into lines of text. The record's
 * own level is always ALL, so the Android priority travels to the formatter as its one parameter.
 * Builder is the only way to make a tree; from then on every call writes and flushes at once.
 */
package app.logging.tree;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import timber.log.Timber;

/**
 * A log tree that writes every line at or above its minimum priority to rotating files in one
 * directory. The file name holds "%g", the generation number: file 0 is the newest, and once it
 * passes the size limit the files shift up and the oldest beyond the file limit is dropped.
 */
public final class FileLoggerTree extends Timber.Tree {
    /**
     * Indexed by Android log priority, which starts at 2 for verbose, so entries 0 and 1 are
     * placeholders. Priority 5, a warning, picks 'W'.
     */
    private static final String PRIORITIES = "??VDIWEA";

    private final FileHandler handler;
    private final File directory;
    private final String fileName;
    private final int fileLimit;
    private final int minPriority;

    private FileLoggerTree(FileHandler handler, File directory, String fileName, int fileLimit, int minPriority) {
        this.handler = handler;
        this.directory = directory;
        this.fileName = fileName;
        this.fileLimit = fileLimit;
        this.minPriority = minPriority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Timber asks this before it builds the message, so a dropped line costs no formatting.
        // With the default of 2, every Android priority passes.
        return priority >= minPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Timber has already appended the stack trace of t to the message.
        LogRecord record = new LogRecord(Level.ALL, message);
        record.setLoggerName(tag);
        record.setParameters(new Object[]{priority});
        handler.publish(record);
        // Flushing after each record hands the line to the file at once, so lines already logged
        // stay in the file even if the process dies next.
        handler.flush();
    }

    /**
     * The log files that exist now, newest first.
     */
    public Collection<File> getLogFiles() {
        // Flushed first, so the newest file holds every line logged so far when a caller reads or
        // shares it.
        handler.flush();
        ArrayList<File> files = new ArrayList<>();
        // Generations run from 0 to fileLimit minus 1. With the defaults it checks log_0.log,
        // log_1.log and log_2.log, and skips any not yet made.
        for (int generation = 0; generation < fileLimit; generation++) {
            File file = new File(directory, fileName.replace("%g", String.valueOf(generation)));
            if (file.exists()) {
                files.add(file);
            }
        }
        return files;
    }

    private static final class LineFormatter extends Formatter {
        private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        /**
         * Synchronized because the single SimpleDateFormat keeps state while formatting and would
         * mix up times from two threads.
         */
        @Override
        public synchronized String format(LogRecord record) {
            Object[] parameters = record.getParameters();
            // A record without parameters counts as priority 0 and shows '?', as does any number
            // outside the table, such as 9.
            int priority = parameters != null && parameters.length > 0 ? (Integer) parameters[0] : 0;
            char level = priority >= 0 && priority < PRIORITIES.length() ? PRIORITIES.charAt(priority) : '?';
            StringBuilder line = new StringBuilder()
                    .append(time.format(new Date(record.getMillis())))
                    .append(' ').append(level).append('/');
            if (record.getLoggerName() != null) {
                line.append(record.getLoggerName());
            }
            line.append(": ").append(record.getMessage()).append('\n');
            return line.toString();
        }
    }

    public static final class Builder {
        private String fileName = "log_%g.log";
        private File directory;
        /**
         * 0x100000 bytes, which is 1 MiB, per file before FileHandler moves on to the next
         * generation.
         */
        private int sizeLimit = 0x100000;
        private int fileLimit = 3;
        private int minPriority = 2;
        private boolean append = true;

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder sizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public Builder fileLimit(int fileLimit) {
            this.fileLimit = fileLimit;
            return this;
        }

        public Builder minPriority(int minPriority) {
            this.minPriority = minPriority;
            return this;
        }

        public Builder append(boolean append) {
            this.append = append;
            return this;
        }

        /**
         * Opens the first file. Throws IOException when the directory cannot be written, and
         * IllegalStateException when no directory was given.
         */
        public FileLoggerTree build() throws IOException {
            if (directory == null) {
                throw new IllegalStateException("No log directory set");
            }
            String pattern = new File(directory, fileName).getAbsolutePath();
            // Opens generation 0 now. FileHandler throws IllegalArgumentException for a fileLimit
            // under 1 or a negative sizeLimit, and with append true new lines follow the old ones
            // in the newest file.
            FileHandler handler = new FileHandler(pattern, sizeLimit, fileLimit, append);
            handler.setLevel(Level.ALL);
            handler.setFormatter(new LineFormatter());
            return new FileLoggerTree(handler, directory, fileName, fileLimit, minPriority);
        }
    }
}
