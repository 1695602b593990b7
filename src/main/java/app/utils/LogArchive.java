package app.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class LogArchive {

    /** Packs the given log files into a single zip file. */
    public static final LogZipper zipper = new LogZipper();

    /**
     * Writes each log file as one zip entry.
     */
    public static final class LogZipper {

        private LogZipper() {}

        private final void writeEntries(ZipOutputStream zip, List<File> files) throws IOException {
            for (File file : files) {
                // Entries are named by file name only; a repeated name makes putNextEntry throw
                // ZipException.
                zip.putNextEntry(new ZipEntry(file.getName()));

                // try-with-resources to make sure each input stream is closed
                try (BufferedInputStream input = new BufferedInputStream(new FileInputStream(file))) {
                    Y9.a_2.b(input, zip, 0, 2, null);
                }
            }

        }
        /**
         * FileOutputStream creates or truncates zipDestination before any entry is written.
         */
        public final void zipLogs(Collection<File> logFiles, File zipDestination) {
            // try-with-resources to make sure the zip output stream is closed
            try (ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipDestination)))) {
                zipper.writeEntries(zip, kotlin.collections.CollectionsKt.toList(logFiles));
            } catch (IOException e) {
                // The IOException leaves as-is but unchecked, so callers get no compile-time
                // warning about it.
                throw sneakyThrow(e);
            }

        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
