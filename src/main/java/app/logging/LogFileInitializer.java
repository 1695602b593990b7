/*
 * Sets up file logging at construction. It makes sure a logs folder exists under the app's
 * internal files directory, builds a FileLoggerTree and registers it with Log. A failure while
 * building or registering is reported to ErrorReporter, not thrown, so the tree field stays unset
 * if the build fails.
 */
package app.logging;

import android.content.Context;

import logging.Log;
import app.logging.tree.FileLoggerTree;
import reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LogFileInitializer {
  public FileLoggerTree fileLoggerTree;

  public LogFileInitializer(Context context) {
    this.setUp();
    this.initLogging(context);
  }

  private final void initLogging(Context context) {
    var logDir = new File(context.getFilesDir(), "logs");
    if (!logDir.exists()) {
      logDir.mkdirs();
    }

    // 0x100000 equals 1,048,576 bytes (1 MiB), the per-file size limit.
    FileLoggerTree.Builder builder = (new FileLoggerTree.Builder())
        .fileName("wakey_log_%g.log")
        .directory(logDir)
        .sizeLimit(0x100000)
        .fileLimit(3)
        .minPriority(2)
        .append(false);

    try {
      this.setFileLoggerTree(builder.build());
      Log.addTree(this.getFileLoggerTree());
    } catch (Exception e) {
      ErrorReporter.report(new LoggerInitException("Could not init FileLoggerTree", e));
    }
  }

  private final void setUp() {
  }

  /**
   * Throws Kotlin's uninitialized-property exception when no tree was ever set, such as after a
   * failed build; the null return cannot be reached.
   */
  public final FileLoggerTree getFileLoggerTree() {
    FileLoggerTree tree = this.fileLoggerTree;
    if (tree != null) {
      return tree;
    }
    Intrinsics.throwUninitializedPropertyAccessException("fileLoggerTree");
    return null;
  }

  public final void setFileLoggerTree(FileLoggerTree tree) {
    this.fileLoggerTree = tree;
  }
}
