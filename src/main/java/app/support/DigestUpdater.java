/*
 * Contract for updating a MessageDigest from a byte-array id and a value of type T.
 */
package app.support;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public interface DigestUpdater<T> {
  void updateDigest(@NonNull byte[] id, @NonNull T object, @NonNull MessageDigest messageDigest);
}
