/*
 * Copies a Reader into a Writer chunk by chunk and returns the number of chars copied. readText
 * copies into a StringWriter and returns its contents. Because readText passes mask 2, the 0 it
 * gives as the size is ignored and an 8192-char buffer is used.
 */
package io;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class ReadersKt {
   public static final long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "<this>");
      Intrinsics.checkNotNullParameter(out, "out");
      // A negative bufferSize throws NegativeArraySizeException here, before anything is read.
      char[] buffer = new char[bufferSize];
      int read = reader.read(buffer);

      long copied;
      // The loop ends when read returns a negative value. The total is a long, so counts past
      // Integer.MAX_VALUE do not overflow.
      for(copied = 0L; read >= 0; read = reader.read(buffer)) {
         out.write(buffer, 0, read);
         copied += (long)read;
      }

      return copied;
   }

   // Falls back to an 8192-char buffer when bit 2 of the mask is set.
   public static long copyToDefault(Reader reader, Writer writer, int bufferSize, int mask, Object marker) throws IOException {
      int size;
      if ((mask & 2) != 0) {
         size = 8192;
      } else {
         size = bufferSize;
      }

      return copyTo(reader, writer, size);
   }

   public static final String readText(Reader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "<this>");
      StringWriter writer = new StringWriter();
      copyToDefault(reader, writer, 0, 2, null);
      String text = writer.toString();
      Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
      return text;
   }
}
