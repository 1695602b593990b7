package io;

import collections.support.p_2;

import java.io.ByteArrayOutputStream;

final class ExposedByteArrayStream extends ByteArrayOutputStream {
   public ExposedByteArrayStream(int size) {
      super(size);
   }

   /**
    * Returns the internal array itself; only the first size() bytes of it hold written data.
    */
   public final byte[] getBuffer() {
      byte[] buffer = this.buf;
      p_2.f(buffer, "buf");
      return buffer;
   }
}
