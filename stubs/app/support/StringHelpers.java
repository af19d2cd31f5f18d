// Alias of the StringBuilder steps that the Kotlin compiler emits for string templates, and of the
// null check (kotlin.jvm.internal.Intrinsics) on the message built from them.
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;

import kotlin.jvm.internal.Intrinsics;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** Appends the network's name and suffix, then checks the message as a non-null parameter. */
    public static String appendAdsNameMessage(AdsName adsName, StringBuilder builder, String suffix, String paramName) {
        String message = builder.append(adsName.getValue()).append(suffix).toString();
        Intrinsics.checkNotNullParameter(message, paramName);
        return message;
    }
}
