/*
 * A digest updater that ignores its inputs and adds nothing to the MessageDigest.
 */
package app.support;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class NoOpHashUpdater implements DigestUpdater<Object> {

    @Override
    public void updateDigest(@NonNull byte[] bArr, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
    }
}
