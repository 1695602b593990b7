/*
 * Returns the stream's internal buf itself, not a copy. Only the first size() bytes hold written
 * data.
 */
package io;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

final class ExposedByteArrayStream extends ByteArrayOutputStream {
   public ExposedByteArrayStream(int size) {
      super(size);
   }

   public final byte[] getBuffer() {
      byte[] buffer = this.buf;
      Intrinsics.checkNotNullExpressionValue(buffer, "buf");
      return buffer;
   }
}
