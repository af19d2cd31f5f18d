/*
 * Value object that identifies something by three strings. The name is used as if it were never
 * null, while the value and the extra may be null.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Util;

public final class TripleKey {
    public final String keyName;
    @Nullable
    public final String keyValue;
    @Nullable
    public final String keyExtra;

    public TripleKey(String str, @Nullable String string, @Nullable String str3) {
        this.keyName = str;
        this.keyValue = string;
        this.keyExtra = str3;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else {
            // The class must match exactly, and each field is compared with Util.areEqual, so two
            // null values count as equal.
            if (object != null && TripleKey.class == object.getClass()) {
                TripleKey other = (TripleKey) object;
                return Util.areEqual(this.keyName, other.keyName) && Util.areEqual(this.keyValue, other.keyValue) && Util.areEqual(
                    this.keyExtra, other.keyExtra
                );
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int v;

        // A null field adds 0, which keeps the hash in line with equals when fields are null. A
        // null keyName would throw here.
        v = (this.keyName.hashCode() * 31) + (this.keyValue != null ? this.keyValue.hashCode() : 0);

        String str = this.keyExtra;
        // The hash follows the usual pattern of multiplying by 31 before adding each field:
        // (name·31 + value)·31 + extra.
        return (v * 31) + (str != null ? str.hashCode() : 0);
    }
}
