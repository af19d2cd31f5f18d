/*
 * Abstract closeable source. openStream returns an InputStream over the given offset and size, and
 * getSize reports the total length.
 */
package app.support;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteRangeSource implements Closeable {
  public abstract InputStream openStream(long offset, long size) throws IOException;

  public abstract long getSize();
}
