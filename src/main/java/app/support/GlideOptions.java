package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Option set used in disk cache keys. Equality and hash come only from the stored values.
 */
public final class GlideOptions implements Key {
    public final ArrayMap<CacheOption<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Each option writes its key bytes and value through its own updater. The digest therefore
        // depends on entry order.
        for (int i = 0; i < values.size(); i++) {
            CacheOption key = values.keyAt(i);
            Object value = values.valueAt(i);
            DigestUpdater digestUpdater = key.digestUpdater;
            // Key bytes are encoded with Key.CHARSET on first use and cached on the option.
            if (key.refBytes == null) {
                key.refBytes = key.controllerTag.getBytes(Key.CHARSET);
            }
            byte[] keyBytes = key.refBytes;
            digestUpdater.updateDigest(keyBytes, value, messageDigest);
        }
    }

    /**
     * Returns the value that is currently contained in this set for the given {@link CacheOption}.
     *
     * @param option The option whose value to return.
     * @return The current value, or the {@link CacheOption#defaultValue} if no value was ever set.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull CacheOption<T> option) {
        T result;

        // containsKey separates an explicitly stored null, which is returned, from an absent
        // option, which yields the default.
        if (values.containsKey(option)) {
            result = (T) values.get(option);
        } else {
            result = option.defaultValue;
        }
        return result;
    }

    /**
     * Puts all the key-value pairs in the given options into this class, overwriting
     * any existing keys in the current object.
     *
     * @param other The options to put into this object.
     */
    public void putAll(@NonNull GlideOptions other) {
        // Entries from other overwrite entries with the same option.
        values.putAll((SimpleArrayMap<CacheOption<?>, Object>) other.values);
    }

    @Override
    public boolean equals(Object o) {
        // Defaults are ignored here. An option set explicitly to its default value is not equal to
        // one left unset.
        if (o instanceof GlideOptions) {
            GlideOptions other = (GlideOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilderFrom("Options{values=").append(values).append('}');
        return builder.toString();
    }
}
