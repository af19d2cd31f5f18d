/*
 * Turns a list of closed-caption formats into one extractor output track per format. The
 * constructor sizes outputs to the list, and createTracks fills slot i from formats.get(i), so
 * outputs stays index-aligned with formats. Any format whose MIME type is neither CEA-608 nor
 * CEA-708 makes createTracks throw IllegalArgumentException.
 */
package app.support;


import java.util.List;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.util.Assertions;

public final class ClosedCaptionTrackCreator {
    public final List<Format> formats;
    public final TrackOutput[] outputs;

    public ClosedCaptionTrackCreator(List<Format> formats) {
        this.formats = formats;
        outputs = new TrackOutput[formats.size()];
    }

    public void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            // A fresh id is generated before each track, so getTrackId and getFormatId refer to
            // this caption channel.
            idGenerator.generateNewId();
            TrackOutput trackOutput = output.track(idGenerator.getTrackId(), 3);
            Format format = formats.get(i);
            String mimeType = format.sampleMimeType;
            Assertions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708"
                            .equals(mimeType), "Invalid closed caption mime type provided: "
                            + mimeType);
            String formatId = format.id;
            // Formats without their own id take the generator's current format id.
            if (formatId == null) {
                formatId = idGenerator.getFormatId();
            }
            // Only id, MIME type, language, selection flags, accessibility channel and
            // initialization data carry over; other fields of the input format are dropped.
            Format.Builder builder = new Format.Builder();
            builder.setId(formatId);
            builder.setSampleMimeType(mimeType);
            builder.setLanguage(format.language);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            trackOutput.format(builder.build());
            outputs[i] = trackOutput;
        }
    }
}
