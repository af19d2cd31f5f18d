/*
 * Reads FLAC audio carried in Ogg packets. readHeaders is fed header packets until the first audio
 * frame: the first packet yields stream metadata and the output format, and an optional seek-table
 * packet adds a seeker. Afterwards getFrameSampleCount reports each audio packet's block size.
 * reset(true) discards metadata and seeker, so the next packet is treated as the first header
 * again.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.FlacMetadataReader;

import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable;
import com.google.android.exoplayer2.extractor.ogg.StreamReader;
import com.google.android.exoplayer2.extractor.ogg.StreamReader.SetupData;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class FlacReader extends StreamReader {

    @Nullable
    public FlacStreamMetadata streamMetadata;
    @Nullable
    public FlacSeeker seeker;

    @Override
    public void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            streamMetadata = null;
            seeker = null;
        }
    }

    @Override
    public long getFrameSampleCount(ParsableByteArray packet) {
        byte[] data = packet.getData();
        // Packets not starting with the 0xFF sync byte are not audio frames and report -1.
        if ((data[0] & 0xFF) != 0xFF) {
            return -1;
        }
        // The block-size key is the upper four bits of the third byte.
        int blockSizeKey = (data[2] & 0xFF) >> 4;
        // For keys 6 and 7 the size follows the variable-length frame number, so the reader skips
        // the four fixed header bytes and that number before blockSizeFromKey reads it.
        if (blockSizeKey == 6 || blockSizeKey == 7) {
            packet.skipBytes(4);
            packet.readUtf8EncodedLong();
        }
        int blockSizeBytes = FlacFrameReader.blockSizeFromKey(packet, blockSizeKey);
        // Rewinds so later readers see the packet from its start.
        packet.setPosition(0);
        return blockSizeBytes;
    }

    @Override
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {
        byte[] data = packet.getData();
        // The first header packet always produces the format; returning true asks for more header
        // packets.
        if (streamMetadata == null) {
            streamMetadata = new FlacStreamMetadata(data, 17);
            byte[] metadata = Arrays.copyOfRange(data, 9, packet.limit());
            setupData.format = streamMetadata.buildFormat(metadata, null);
            return true;
        } else if ((data[0] & 0x7F) == 3) {
            SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(packet);
            streamMetadata = streamMetadata.copyWithSeekTable(seekTable);
            seeker = new FlacSeeker(streamMetadata, seekTable);
            return true;
        } else if ((data[0] & 0xFF) == 0xFF) {
            if (seeker != null) {
                seeker.firstFrameOffset = position;
                setupData.seeker = seeker;
            }
            Objects.requireNonNull(setupData.format);
            return false;
        }
        // Other metadata blocks are skipped.
        return true;
    }

}
