/*
 * Encodes header lists into HPACK header blocks on the out buffer and keeps a dynamic table that
 * must match the one the peer builds while decoding. For each header, writeHeaders picks an
 * indexed form, a literal form that is added to the table, or a literal form that is not. It uses
 * writeInt for prefixed integers and writeByteString for strings. insertIntoDynamicTable stores
 * the indexed literals, evicting the oldest entries through evictToRecoverBytes. A pending
 * table-size change, recorded in sizeChanged and smallestTableSize, is written at the start of the
 * next writeHeaders call.
 */
package app.support;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class HpackWriter {
    public final Buffer2 out;

    /**
     * Integer.MAX_VALUE means no smaller size has been recorded since the last size update was
     * written.
     */
    public int smallestTableSize;
    /**
     * Entries fill slots nextTableIndex+1 through the end of the array, with the newest in the
     * lowest filled slot and the oldest in the last slot; the slots below are null.
     */
    public Header[] dynamicTable;
    public int nextTableIndex;
    public int dynamicTableCount;
    public int dynamicTableByteCount;
    public int maxDynamicTableByteCount;
    public boolean sizeChanged;

    public HpackWriter(Buffer2 out) {
        this.smallestTableSize = Integer.MAX_VALUE;
        this.dynamicTable = new Header[8];
        this.nextTableIndex = dynamicTable.length - 1;
        this.dynamicTableByteCount = 0;
        this.maxDynamicTableByteCount = 4096;
        this.out = out;
    }

    public final void clearDynamicTable() {
        Arrays.fill(dynamicTable, null);
        nextTableIndex = dynamicTable.length - 1;
        dynamicTableCount = 0;
        dynamicTableByteCount = 0;
    }

    public final int evictToRecoverBytes(int bytesToRecover) {
        int entriesToEvict = 0;
        // A zero or negative request evicts nothing and returns 0. Otherwise whole entries are
        // dropped from the oldest end until at least bytesToRecover bytes are freed, which may
        // free more than was asked.
        if (bytesToRecover > 0) {
            // Determine how many headers need to be evicted.
            for (int j = dynamicTable.length - 1; j >= nextTableIndex && bytesToRecover > 0; j--) {
                bytesToRecover -= dynamicTable[j].size;
                dynamicTableByteCount -= dynamicTable[j].size;
                dynamicTableCount--;
                entriesToEvict++;
            }
            // Moves the remaining dynamicTableCount entries toward the end by entriesToEvict, then
            // nulls the freed slots at the front. Example: with length 8, nextTableIndex 4 and
            // entries in slots 5 to 7, evicting one copies slots 5 and 6 into 6 and 7, nulls slot
            // 5 and sets nextTableIndex to 5.
            System.arraycopy(dynamicTable, nextTableIndex + 1, dynamicTable,
                    nextTableIndex + 1 + entriesToEvict, dynamicTableCount);
            Arrays.fill(dynamicTable, nextTableIndex + 1, nextTableIndex + 1 + entriesToEvict, null);
            nextTableIndex += entriesToEvict;
        }
        return entriesToEvict;
    }

    /**
     * Inserts a dynamic header entry.
     */
    public final void insertIntoDynamicTable(Header entry) {
        int delta = entry.size;

        // If the header is too large to insert, clear the table instead.
        if (delta > maxDynamicTableByteCount) {
            // The oversized entry is not stored, and every existing entry is dropped.
            clearDynamicTable();
            return;
        }

        // Evict headers to the required length.
        int bytesToRecover = (dynamicTableByteCount + delta) - maxDynamicTableByteCount;
        evictToRecoverBytes(bytesToRecover);

        // Insert the entry in the first available slot.
        if (dynamicTableCount + 1 > dynamicTable.length) {
            // Old entries are copied into the upper half, which keeps the newest-first order. A
            // full 8-slot table becomes 16 slots with its entries in 8 to 15, and nextTableIndex
            // becomes 7.
            Header[] doubled = new Header[dynamicTable.length * 2];
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
            nextTableIndex = dynamicTable.length - 1;
            dynamicTable = doubled;
        }
        // Post-decrement fills the free slot and moves the pointer one slot lower for the next
        // insert.
        int index = nextTableIndex--;
        dynamicTable[index] = entry;
        dynamicTableCount++;
        dynamicTableByteCount += delta;
    }

    public void writeByteString(ByteString data) throws IOException {
        ByteString byteString;

        // Huffman-encoded length in bits.
        long encodedBits = 0L;
        // Sums each byte's Huffman code length. The rounded-up byte count, such as 2 bytes for 10
        // bits, must be strictly smaller than the raw size for Huffman coding to be used; on a tie
        // the raw form is kept.
        for (int j = 0; j < data.size(); j++) {
            // Masking with 0xff turns the signed byte into a table index from 0 to 255.
            int octet = data.getByte(j) & 0xff;
            encodedBits += (long) HpackHuffman.CODE_LENGTHS[octet];
        }

        // Huffman encode unless that increases the size of the output.
        if ((int) (encodedBits + 7L >> 3) < data.size()) {
            // Encode the string into bytes.
            Buffer2 huffmanBuffer = new Buffer2();
            // current collects code bits, and pendingBits counts its low bits that have not been
            // emitted yet.
            long current = 0L;
            int pendingBits = 0;
            for (int j = 0; j < data.size(); j++) {
                int octet = data.getByte(j) & 0xff;
                int code = HpackHuffman.CODES[octet];
                byte codeLength = HpackHuffman.CODE_LENGTHS[octet];
                current = current << codeLength | code;
                pendingBits += codeLength;
                while (pendingBits >= 8) {
                    pendingBits -= 8;
                    huffmanBuffer.appendByte((int) (current >> pendingBits));
                }
            }
            if (pendingBits > 0) {
                // Pads the last partial byte with one bits. With 3 bits pending, current shifts
                // left by 5 and 255>>>3, which is 31, sets the low 5 bits.
                huffmanBuffer.appendByte((int) (current << 8 - pendingBits | 255 >>> pendingBits));
            }
            // The length goes out with a 7-bit prefix whose high bit, 128, marks the string as
            // Huffman coded; the raw branch writes 0 in that bit.
            byteString = huffmanBuffer.readByteString();

            // Write the string to the output stream.
            writeInt(byteString.data.length, 127, 128);
            out.write(byteString);
        } else {
            // Write the string to the output stream.
            writeInt(data.size(), 127, 0);
            out.write(data);
        }
    }

    public void writeHeaders(List<Header> headerBlock) throws IOException {
        // Update the dynamic table size, if necessary.
        if (sizeChanged) {
            // A recorded size below the current maximum means the table shrank and then grew
            // again. The smallest size is sent first so the peer evicts down to it, then the final
            // maximum is sent.
            if (smallestTableSize < maxDynamicTableByteCount) {
                // Multiple dynamic table size updates!
                writeInt(smallestTableSize, 31, 0x20);
            }

            sizeChanged = false;
            smallestTableSize = Integer.MAX_VALUE;
            // Size updates use a 5-bit prefix, with mask 31, under the 0x20 pattern.
            writeInt(maxDynamicTableByteCount, 31, 32);
        }

        for (int i = 0, size = headerBlock.size(); i < size; i++) {
            Header header = headerBlock.get(i);
            // Names are lowercased before the lookup and before being written, but
            // insertIntoDynamicTable receives the original header.
            ByteString headerName = header.name.toAsciiLowercase();
            ByteString value = header.value;
            int headerIndex = -1;
            int headerNameIndex = -1;

            Integer staticIndex = StaticTable.NAME_TO_INDEX.get(headerName);
            if (null != staticIndex) {
                // NAME_TO_INDEX holds 0-based positions while header-block indexes start at 1,
                // hence the +1.
                headerNameIndex = staticIndex + 1;
                int staticTableIndex = headerNameIndex;
                // For static indexes 2 through 7, the value is compared with that entry and with
                // the next one, which can share its name. A match gives the full indexed form.
                if (staticTableIndex > 1 && staticTableIndex < 8) {
                    // Only search a subset of the static header table.
                    if (Objects.equals(StaticTable.STATIC_HEADERS[staticTableIndex - 1].value, value)) {
                        headerIndex = headerNameIndex;
                    } else if (Objects.equals(StaticTable.STATIC_HEADERS[staticTableIndex].value, value)) {
                        headerIndex = headerNameIndex + 1;
                    }
                }
            }
            if (headerIndex == -1) {
                // Scans from newest to oldest. The index is j - nextTableIndex plus the static
                // table length, so the newest entry gets the first number after the static table.
                // A name and value match ends the scan; otherwise the first name-only match is
                // kept, but only when no static name index was found.
                for (int j = nextTableIndex + 1, length = dynamicTable.length; j < length; j++) {
                    if (Objects.equals(dynamicTable[j].name, headerName)) {
                        if (Objects.equals(dynamicTable[j].value, value)) {
                            headerIndex = j - nextTableIndex + StaticTable.STATIC_HEADERS.length;
                            break;
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = j - nextTableIndex + StaticTable.STATIC_HEADERS.length;
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // Indexed Header Field.
                writeInt(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // Literal Header Field with Incremental Indexing - New Name.
                out.writeByte(0x40);
                // A new name is written as a literal string after the 0x40 marker, and the header
                // is then added to the dynamic table.
                writeByteString(headerName);
                writeByteString(value);
                insertIntoDynamicTable(header);
            } else if (headerName.rangeEquals(0, Header.PSEUDO_PREFIX, 0, Header.PSEUDO_PREFIX.size())
                    && !Header.RESPONSE_STATUS.equals(headerName)) {
                // Literal Header Field without Indexing - Indexed Name.
                writeInt(headerNameIndex, 15, 0);
                // Pseudo-headers other than the response status are written with a 4-bit name
                // index and are never added to the table.
                writeByteString(value);
            } else {
                // Literal Header Field with Incremental Indexing - Indexed Name.
                writeInt(headerNameIndex, 63, 64);
                // This form uses a 6-bit name index under 0x40, and the header is stored just as
                // the decoder will store it.
                writeByteString(value);
                insertIntoDynamicTable(header);
            }
        }
    }

    public void writeInt(int value, int prefixMask, int bits) {
        // Write the raw value for a single byte value.
        if (value < prefixMask) {
            // A value below the prefix mask fits inside the prefix bits. For example, 10 with mask
            // 31 writes bits|10.
            out.writeByte(bits | value);
            return;
        }

        // Write the mask to start a multibyte value.
        out.writeByte(bits | prefixMask);
        // Example: 1337 with mask 31 writes bits|31, which leaves 1306. It then writes 154, which
        // is 26 plus the continuation bit 0x80, and finally 10. A value equal to the mask ends
        // with a single 0 byte.
        value -= prefixMask;

        // Write 7 bits at a time 'til we're done.
        while (value >= 0x80) {
            int b = value & 0x7f;
            out.writeByte(b | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }
}
