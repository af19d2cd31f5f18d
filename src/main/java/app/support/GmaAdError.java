/*
 * An error type in the GMA domain built on ErrorDescriptor. The two factories format a message
 * around an ad config entry's id, then pass the code, message, id, label and the message again as
 * arguments. The metadata-only constructor passes a null message.
 */
package app.support;

public class GmaAdError extends ErrorDescriptor {
    public static GmaAdError createAdNotLoadedError(AdConfigEntry adUnit) {
        // For an entry with id "banner_1", this gives "Cannot show ad that is not loaded for
        // placement banner_1".
        String format = String.format("Cannot show ad that is not loaded for placement %s", new Object[]{adUnit.id});
        return new GmaAdError(AdErrorCode.AD_NOT_LOADED_ERROR, format, adUnit.id, adUnit.label, format);
    }

    public static GmaAdError createQueryNotFoundError(AdConfigEntry adUnit) {
        String format = String.format("Missing queryInfoMetadata for ad %s", new Object[]{adUnit.id});
        return new GmaAdError(AdErrorCode.QUERY_NOT_FOUND_ERROR, format, adUnit.id, adUnit.label, format);
    }

    public GmaAdError(AdErrorCode errorCode, String message, Object... args) {
        super(errorCode, message, args);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }

    public GmaAdError(AdErrorCode errorCode, Object... metaData) {
        super(errorCode, (String) null, metaData);
    }
}
