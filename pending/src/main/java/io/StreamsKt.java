/*
 * Copies an InputStream into an OutputStream in chunks of bufferSize bytes and returns the total
 * as a long. copyToDefault only chooses the size before delegating, so bufferSize 0 with mask 2
 * copies in 8192-byte chunks.
 */
package io;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamsKt {
   public static final long copyTo(InputStream input, OutputStream out, int bufferSize) throws IOException {
      Intrinsics.checkNotNullParameter(input, "<this>");
      Intrinsics.checkNotNullParameter(out, "out");
      byte[] buffer = new byte[bufferSize];
      int read = input.read(buffer);

      long copied;
      // The caller owns both streams; neither is closed or flushed here.
      for(copied = 0L; read >= 0; read = input.read(buffer)) {
         out.write(buffer, 0, read);
         copied += (long)read;
      }

      return copied;
   }

   // Falls back to an 8192-byte buffer when bit 2 of the mask is set.
   public static long copyToDefault(InputStream input, OutputStream out, int bufferSize, int mask, Object marker) throws IOException {
      int size;
      if ((mask & 2) != 0) {
         size = 8192;
      } else {
         size = bufferSize;
      }

      return copyTo(input, out, size);
   }
}
