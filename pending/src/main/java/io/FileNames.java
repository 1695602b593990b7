package io;

import collections.support.p_2;

import java.io.File;

abstract class FileNames extends BaseFileOperations {
   /**
    * Works on getName() only, so directory parts of the path are never examined.
    */
   public static String nameWithoutExtension(File file) {
      p_2.g(file, "<this>");
      String name = file.getName();
      p_2.f(name, "getName(...)");
      return ka.g_2.B0(name, '.', "");
   }
}
