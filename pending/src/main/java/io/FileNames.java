/*
 * Hands a File's name, checked non-null, to ka.g_2.B0 with '.' and an empty string, and returns
 * that result.
 */
package io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

abstract class FileNames extends BaseFileOperations {
   public static String nameWithoutExtension(File file) {
      Intrinsics.checkNotNullParameter(file, "<this>");
      String name = file.getName();
      Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
      return ka.g_2.B0(name, '.', "");
   }
}
