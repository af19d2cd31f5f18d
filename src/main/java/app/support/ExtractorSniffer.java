/*
 * Selects one extractor for a progressive media stream and initializes it. Each initExtractor call
 * wraps the data source in a new input that starts at the given position. Only the first call
 * chooses an extractor: a lone candidate is taken as is, and otherwise the first candidate whose
 * sniff accepts the input wins. The choice is kept for later calls, which only replace the input.
 * getPosition reports the position of whichever input was created last.
 */
package app.support;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Assertions;

/** Sniffs and constructs extractors for progressive media container formats. */
public final class ExtractorSniffer {

  public final ResourceStreamProvider extractorsFactory;

  @Nullable public ExtractorInput input;
  @Nullable public Extractor extractor;

  public ExtractorSniffer(ResourceStreamProvider extractorsFactory) {
    this.extractorsFactory = extractorsFactory;
  }

  /** Returns the position of the current input, or -1 if there is no input. */
  public long getPosition() {
    return input != null ? input.getPosition() : -1L;
  }

  /** Initializes the extractor by sniffing the given input. */
  public void initExtractor(
          DataSource dataSource,
          Uri uri,
          Map<String, List<String>> responseHeaders,
          long position,
          long length,
          ExtractorOutput output)
          throws IOException {
    // The input is replaced before the early return, so a later call still moves reading to the
    // new position and data source.
    DefaultExtractorInput streamInput = new DefaultExtractorInput(dataSource, position, length);
    input = streamInput;

    // Once an extractor is chosen, later calls return here and do not call init(output) again.
    if (extractor != null) {
      return;
    }

    Extractor[] extractors = extractorsFactory.getStreamsForUri(uri, responseHeaders);

    // A single candidate is used without sniffing, so an unsupported stream is only detected once
    // that extractor starts reading.
    if (extractors.length == 1) {
      extractor = extractors[0];
    } else {

      for (Extractor extractor : extractors) {

        try {
          // A sniff that runs out of data throws EOFException, which counts as no match, and the
          // loop goes on to the next extractor.
          if (extractor.sniff(streamInput)) {
            this.extractor = extractor;

            break;
          }

        } catch (EOFException e) {
          // Do nothing.
        } finally {

          // Sniffing may only peek; if no extractor has matched yet, the read position must still
          // equal the start position.
          Assertions.checkState(this.extractor != null || streamInput.getPosition() == position);
          // Resetting the peek position lets the next candidate sniff from the same starting
          // bytes.
          streamInput.resetPeekPosition();
        }
      }
      // With candidates A and B, the message reads "None of the available extractors (A, B) could
      // read the stream."
      if (extractor == null) {
        StringBuilder extractorNames = new StringBuilder();
        for (int i = 0; i < extractors.length; i++) {
          extractorNames.append(extractors[i].getClass().getSimpleName());
          if (i < extractors.length - 1) {
            extractorNames.append(", ");
          }
        }

        Objects.requireNonNull(uri);
        throw new UnrecognizedInputFormatException(
                "None of the available extractors ("
                        + extractorNames.toString()
                        + ") could read the stream.",
                uri);
      }
    }

    extractor.init(output);
  }

}
