package app.support;

import com.facebook.internal.instrument.InstrumentData;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/** Creates an {@link InstrumentData} for the given file. */
public abstract class FileSourceFactory {

  public static final InstrumentData createFileSource(File file) {
    Intrinsics.checkNotNullParameter(file, "file");
    // Rejects a null file first. The second constructor argument is always null.
    return InstrumentData.Builder.load(file);
  }
}
