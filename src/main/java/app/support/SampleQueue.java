package app.support;

import android.media.MediaCodec;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Holds sample data in a chain of allocations and copies it out into decoder input buffers.
 */
public class SampleQueue {

  /**
   * Every allocation in this queue has this length, so node ranges line up on fixed multiples of
   * it.
   */
  public final int allocationSize;

  public final Allocator allocator;
  public AllocationNode readHead;
  public AllocationNode writeHead;
  /**
   * Must never point before readHead; releaseUpTo moves it forward when its node is released.
   */
  public AllocationNode lastReadInfo;

  /**
   * Absolute byte position of the next write, counted from the start of the queue.
   */
  public long writePosition;

  public final ParsableByteArray scratch = new ParsableByteArray(32);

  /**
   * Creates a sample queue.
   *
   * @param allocator An {@link Allocator} from which allocations for sample data can be obtained.
   */
  public SampleQueue(Allocator allocator) {
    this.allocator = allocator;
    allocationSize = allocator.individualAllocationLength;
    // The first node covers [0, allocationSize); read, write and last-read heads all start on it.
    AllocationNode firstNode = new AllocationNode(0, allocationSize);
    readHead = firstNode;
    lastReadInfo = firstNode;
    writeHead = firstNode;
  }

  /**
   * Returns to the allocator all allocations that end at or before {@code absolutePosition}.
   */
  public void releaseUpTo(long absolutePosition) {
    // -1 means there is nothing to release.
    if (absolutePosition == -1) {
      return;
    }

    // A node is released only when its whole range ends at or before absolutePosition, e.g. a node
    // ending at 4096 is released for 4096 but kept for 4095.
    while (absolutePosition >= readHead.endPosition) {
      Allocation allocation = readHead.allocation;
      synchronized (allocator) {
        // Pushes the allocation back onto the allocator's free stack under its lock, then wakes
        // any thread waiting on the allocator.
        allocator.availableAllocations[allocator.availableCount++] = allocation;
        allocator.allocatedCount--;
        allocator.notifyAll();
      }
      AllocationNode releasedNode = readHead;
      // The released node drops its allocation and link so it holds nothing that is back in the
      // pool.
      releasedNode.allocation = null;
      AllocationNode next = releasedNode.next;
      releasedNode.next = null;
      readHead = next;
    }

    // Keeps lastReadInfo from referring to a node that has just been released.
    if (lastReadInfo.startPosition < readHead.startPosition) {
      lastReadInfo = readHead;
    }
  }


  /**
   * Copies {@code length} bytes starting at {@code offset} into {@code target}.
   *
   * @return The node that contains the position after the copied data.
   */
  public static AllocationNode copyToArray(
      AllocationNode node, long offset, byte[] target, int length) {
    // Seek to the node that contains the offset.
    while (offset >= node.endPosition) {
      // Offset must lie at or after node.startPosition; nodes are walked forward only.
      node = node.next;
    }

    // Copy out the required amount of bytes.
    int remaining = length;
    while (remaining > 0) {
      // Copies no further than the end of the current node, e.g. end 1000, offset 990, 30 left: 10
      // bytes now, 20 from the next node.
      int bytesCopied = Math.min(remaining, (int) (node.endPosition - offset));
      byte[] data = node.allocation.data;
      System.arraycopy(
          data, node.translateOffset(offset), target, /* destPos= */ length - remaining, bytesCopied);
      remaining -= bytesCopied;
      offset += bytesCopied;
      // Steps on only when the node is used up, so the returned node contains the position after
      // the data.
      if (offset == node.endPosition) {
        node = node.next;
      }
    }

    return node;
  }

  /**
   * Copies {@code length} bytes starting at {@code offset} into {@code target}.
   *
   * @param node The first node to be read.
   * @param offset The offset in the sample queue to start reading the data from.
   * @param target The buffer to copy the data into.
   * @return The node that contains the position after the copied data.
   */
  public static AllocationNode copyToBuffer(
      AllocationNode node, long offset, ByteBuffer target, int length) {
    // Seek to the node that contains the offset
    while (offset >= node.endPosition) {
      node = node.next;
    }

    // Copy out the required amount of bytes.
    int remaining = length;
    while (remaining > 0) {
      // Same per-node cap as copyToArray; ByteBuffer.put advances the target's position by
      // bytesCopied.
      int bytesCopied = Math.min(remaining, (int) (node.endPosition - offset));
      byte[] data = node.allocation.data;
      target.put(data, node.translateOffset(offset), bytesCopied);
      remaining -= bytesCopied;
      offset += bytesCopied;
      if (offset == node.endPosition) {
        node = node.next;
      }
    }

    return node;
  }
  /**
   * mediaState.timeUs is used as the read offset and mediaState.index as the bytes left in the
   * sample; both are advanced as data is consumed.
   */
  public static AllocationNode readSampleData(
          AllocationNode node, DecoderInputBuffer holder, MediaState mediaState, ParsableByteArray scratch) {
    // Read encryption data if the sample is encrypted.
    if (holder.isEncrypted()) {
      // The encryption header comes first; readEncryptionData moves the offset past it and shrinks
      // the size.
      node = readEncryptionData(node, mediaState.timeUs, holder, mediaState, scratch);
    }

    if (holder.hasSupplementalData()) {
      // Read the supplemental data size.
      scratch.reset(4);
      node = copyToArray(node, mediaState.timeUs, scratch.getData(), 4);
      int supplementalDataSize = scratch.readInt();
      // The 4 size bytes are consumed: offset moves forward by 4 and the remaining size drops by
      // 4.
      mediaState.timeUs += 4;
      mediaState.index -= 4;

      // Read the supplemental data.
      holder.ensureSpaceForWrite(supplementalDataSize);
      node = copyToBuffer(node, mediaState.timeUs, holder.data, supplementalDataSize);
      mediaState.timeUs += supplementalDataSize;
      mediaState.index -= supplementalDataSize;
      ByteBuffer buffer = holder.supplementalData;
      // The existing buffer is reused when it is large enough; clear() resets its position so the
      // copy starts at 0.
      if (buffer == null || buffer.capacity() < mediaState.index) {
        holder.supplementalData = ByteBuffer.allocate(mediaState.index);
      } else {
        holder.supplementalData.clear();
      }
      // Whatever follows the main data up to the sample's end goes into supplementalData.
      node = copyToBuffer(node, mediaState.timeUs, holder.supplementalData, mediaState.index);
    } else {
      // Without supplemental data every remaining byte goes into holder.data.
      holder.ensureSpaceForWrite(mediaState.index);
      node = copyToBuffer(node, mediaState.timeUs, holder.data, mediaState.index);
    }

    return node;
  }


  private static AllocationNode readEncryptionData(
      AllocationNode node,
      long offset,
      DecoderInputBuffer holder,
      MediaState extrasHolder,
      ParsableByteArray scratch) {
    // Read the signal byte.
    int subsampleEncryptionDataLength = 1;
    scratch.reset(subsampleEncryptionDataLength);
    node = copyToArray(node, offset, scratch.getData(), subsampleEncryptionDataLength);
    offset += subsampleEncryptionDataLength;
    byte signalByte = scratch.getData()[0];
    // Top bit of the signal byte flags subsample encryption; the low 7 bits give the IV size (0 to
    // 127).
    boolean subsampleEncryption = (signalByte & 0x80) != 0;
    int ivSize = signalByte & 0x7F;

    // Read the initialization vector.
    CryptoInfoHolder cryptoInfo = holder.cryptoInfo;
    if (cryptoInfo.iv == null) {
      // The IV array is 16 bytes; zeroing it means a shorter IV, e.g. 8 bytes, leaves the last 8
      // bytes as 0.
      cryptoInfo.iv = new byte[16];
    } else {
      Arrays.fill(cryptoInfo.iv, (byte) 0);
    }
    node = copyToArray(node, offset, cryptoInfo.iv, ivSize);
    offset += ivSize;

    // Read the subsample count, if present.
    int subsampleCount;
    if (subsampleEncryption) {
      subsampleEncryptionDataLength = 2;
      scratch.reset(subsampleEncryptionDataLength);
      node = copyToArray(node, offset, scratch.getData(), subsampleEncryptionDataLength);
      offset += subsampleEncryptionDataLength;
      // Subsample count is read as an unsigned 16-bit value.
      subsampleCount = scratch.readUnsignedShort();
    } else {
      // Without the flag the whole sample is treated as one subsample.
      subsampleCount = 1;
    }

    // Write the clear and encrypted subsample sizes.
    int subsampleDataLength;
    int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
    // Arrays already on cryptoInfo are reused when long enough; new ones are made only when they
    // are too short.
    if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
      clearDataSizes = new int[subsampleCount];
    }
    int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
    if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
      encryptedDataSizes = new int[subsampleCount];
    }
    if (subsampleEncryption) {
      // Each entry is 6 bytes, a 2-byte clear size and a 4-byte encrypted size; 3 subsamples take
      // 18 bytes.
      subsampleDataLength = 6 * subsampleCount;
      scratch.reset(subsampleDataLength);
      node = copyToArray(node, offset, scratch.getData(), subsampleDataLength);
      offset += subsampleDataLength;
      scratch.setPosition(0);
      for (int i = 0; i < subsampleCount; i++) {
        clearDataSizes[i] = scratch.readUnsignedShort();
        encryptedDataSizes[i] = scratch.readInt();
      }
    } else {
      clearDataSizes[0] = 0;
      // Encrypted size is the sample size minus the header bytes read so far, e.g. size 1000 with
      // a 1-byte signal and 8-byte IV gives 991.
      encryptedDataSizes[0] = extrasHolder.index - (int) (offset - extrasHolder.timeUs);
    }

    // Populate the cryptoInfo.
    CryptoInfoData cryptoData = extrasHolder.sampleData;
    byte[] key = cryptoData.key;
    byte[] iv = cryptoInfo.iv;
    int mode = cryptoData.mode;
    int encryptedBlocks = cryptoData.encryptedBlocks;
    int clearBlocks = cryptoData.clearBlocks;
    cryptoInfo.numSubSamples = subsampleCount;
    cryptoInfo.numBytesOfClearData = clearDataSizes;
    cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
    cryptoInfo.key = key;
    cryptoInfo.iv = iv;
    cryptoInfo.mode = mode;
    cryptoInfo.encryptedBlocks = encryptedBlocks;
    cryptoInfo.clearBlocks = clearBlocks;
    // The same values are mirrored into the platform MediaCodec.CryptoInfo.
    MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
    frameworkCryptoInfo.numSubSamples = subsampleCount;
    frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
    frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
    frameworkCryptoInfo.key = key;
    frameworkCryptoInfo.iv = iv;
    frameworkCryptoInfo.mode = mode;
    // Encryption patterns are only supported from API level 24.
    if (PlatformInfo.SDK_INT >= 24) {
      CryptoPatternHolder patternHolder = cryptoInfo.patternHolder;
      // On API 24 and later a missing pattern holder throws here.
      Objects.requireNonNull(patternHolder);
      patternHolder.pattern.set(encryptedBlocks, clearBlocks);
      patternHolder.frameworkCryptoInfo.setPattern(patternHolder.pattern);
    }

    // Adjust the offset and size to take into account the bytes read.
    int bytesRead = (int) (offset - extrasHolder.timeUs);
    extrasHolder.timeUs += bytesRead;
    extrasHolder.index -= bytesRead;
    return node;
  }

  /** Returns the allocations of {@code node} and of the linked nodes after it to the allocator. */
  public final void recycle(AllocationNode node) {
    // A node with no allocation has already been returned; nothing is done.
    if (node.allocation == null) {
      return;
    }
    synchronized (allocator) {
      AllocationNode current = node;
      // Walks forward until the end of the list or the first node without an allocation.
      while (current != null) {
        Allocation[] availableAllocations = allocator.availableAllocations;
        int index = allocator.availableCount++;
        Allocation allocation = current.allocation;
        Objects.requireNonNull(allocation);
        availableAllocations[index] = allocation;
        allocator.allocatedCount--;
        current = current.next;
        if (current == null || current.allocation == null) {
          current = null;
        }
      }
      allocator.notifyAll();
    }
    // Only the first node's links are cleared; later nodes keep theirs.
    node.allocation = null;
    node.next = null;
  }

  /**
   * length should not exceed what prepareWrite returned; writeHead moves on only when the write
   * ends exactly at the node's end.
   */
  public final void advanceWriter(int length) {
    writePosition += length;
    if (writePosition == writeHead.endPosition) {
      writeHead = writeHead.next;
    }
  }

  /**
   * Makes sure writeHead has an allocation and a following node, then returns how many of length
   * bytes fit, e.g. end 65536, writePosition 65000, length 1000 gives 536.
   */
  public final int prepareWrite(int length) {
    AllocationNode node = writeHead;
    if (node.allocation == null) {
      Allocation allocation;
      synchronized (allocator) {
        // allocatedCount is raised whether the allocation is reused or new.
        int allocatedCount = ++allocator.allocatedCount;
        int availableCount = allocator.availableCount;
        // Reuses the top of the free stack and clears its slot.
        if (availableCount > 0) {
          Allocation[] availableAllocations = allocator.availableAllocations;
          availableCount--;
          allocator.availableCount = availableCount;
          allocation = availableAllocations[availableCount];
          Objects.requireNonNull(allocation);
          allocator.availableAllocations[allocator.availableCount] = null;
        } else {
          allocation = new Allocation(new byte[allocator.individualAllocationLength], 0);
          Allocation[] availableAllocations = allocator.availableAllocations;
          // The free array doubles once more are allocated than it holds, so every allocation can
          // later be pushed back on release.
          if (allocatedCount > availableAllocations.length) {
            allocator.availableAllocations =
                Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
          }
        }
      }
      // The new next node starts where this one ends.
      AllocationNode next = new AllocationNode(writeHead.endPosition, allocationSize);
      node.allocation = allocation;
      node.next = next;
    }
    return Math.min(length, (int) (writeHead.endPosition - writePosition));
  }

}
