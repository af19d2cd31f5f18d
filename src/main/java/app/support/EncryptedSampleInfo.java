/*
 * An immutable holder for a sample's type, encryption flag, key bytes and IV bytes; the arrays are
 * stored as passed, not copied.
 */
package app.support;

public final class EncryptedSampleInfo {

    public final int type;
    public final boolean encrypted;
    public final byte[] key;
    public final byte[] iv;

    public EncryptedSampleInfo(int type, boolean encrypted, byte[] key, byte[] iv) {
        this.type = type;
        this.encrypted = encrypted;
        this.key = key;
        this.iv = iv;
    }
}
