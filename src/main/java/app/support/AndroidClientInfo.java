/*
 * Immutable value holder for twelve device and build attributes, with value-based equality,
 * hashing and a readable text form. The constructor only copies its arguments into final fields.
 * equals and hashCode then read the same twelve fields in the same order, so two instances that
 * compare equal always produce the same hash. Any field may be null, and every method treats null
 * as a value of its own rather than failing.
 */
package app.support;

public final class AndroidClientInfo extends BaseHolder {
    /**
     * Boxed so that an unknown SDK level can be held as null; equals compares it with
     * Integer.equals, not by reference.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument as given, with no null checks, trimming or validation, so callers
     * decide what an absent value looks like.
     */
    public AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String mccMnc,
            String applicationBuild,
            BaseAdsState baseAdsState) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Compares all twelve fields in declaration order and stops at the first mismatch. A field
     * counts as equal when both sides are null, or when this side's value equals the other's.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut: an instance always equals itself without reading any field.
        if (other == this) {
            return true;
        }
        // A null argument or any other type fails this test and falls through to the final false.
        // Since the class is final, only exact AndroidClientInfo instances get past it, which
        // keeps the casts below from throwing.
        if (other instanceof AndroidClientInfo) {
            BaseHolder baseHolder = (BaseHolder) other;
            Integer sdkVersion = this.sdkVersion;
            // Null-safe pattern repeated for every field: call equals on this side when it is
            // non-null, otherwise require the other side to be null too. Example: model "A"
            // against null fails here, while null against null passes.
            if (sdkVersion != null ? sdkVersion.equals(((AndroidClientInfo) baseHolder).sdkVersion) : ((AndroidClientInfo) baseHolder).sdkVersion == null) {
                String model = this.model;
                if (model != null ? model.equals(((AndroidClientInfo) baseHolder).model) : ((AndroidClientInfo) baseHolder).model == null) {
                    String hardware = this.hardware;
                    if (hardware != null ? hardware.equals(((AndroidClientInfo) baseHolder).hardware) : ((AndroidClientInfo) baseHolder).hardware == null) {
                        String device = this.device;
                        if (device != null ? device.equals(((AndroidClientInfo) baseHolder).device) : ((AndroidClientInfo) baseHolder).device == null) {
                            String product = this.product;
                            if (product != null ? product.equals(((AndroidClientInfo) baseHolder).product) : ((AndroidClientInfo) baseHolder).product == null) {
                                String osBuild = this.osBuild;
                                if (osBuild != null ? osBuild.equals(((AndroidClientInfo) baseHolder).osBuild) : ((AndroidClientInfo) baseHolder).osBuild == null) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer != null ? manufacturer.equals(((AndroidClientInfo) baseHolder).manufacturer) : ((AndroidClientInfo) baseHolder).manufacturer == null) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint != null ? fingerprint.equals(((AndroidClientInfo) baseHolder).fingerprint) : ((AndroidClientInfo) baseHolder).fingerprint == null) {
                                            String locale = this.locale;
                                            if (locale != null ? locale.equals(((AndroidClientInfo) baseHolder).locale) : ((AndroidClientInfo) baseHolder).locale == null) {
                                                String country = this.country;
                                                if (country != null ? country.equals(((AndroidClientInfo) baseHolder).country) : ((AndroidClientInfo) baseHolder).country == null) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc != null ? mccMnc.equals(((AndroidClientInfo) baseHolder).mccMnc) : ((AndroidClientInfo) baseHolder).mccMnc == null) {
                                                        // The last field decides the result directly: both
                                                        // null, or equal non-null values, return true; every
                                                        // other outcome reaches the false below.
                                                        String applicationBuild = this.applicationBuild;
                                                        String otherApplicationBuild = ((AndroidClientInfo) baseHolder).applicationBuild;
                                                        if (applicationBuild == null) {
                                                            if (otherApplicationBuild == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(otherApplicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached as soon as any earlier field comparison fails.
            return false;
        }
        return false;
    }

    /**
     * Folds the twelve field hashes together with the multiplier 1000003, XOR-ing each hash in and
     * then multiplying. A null field contributes 0, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // Starts at 0 so that a null applicationBuild adds nothing at the final XOR.
        int applicationBuildHash = 0;
        int sdkVersionHash = sdkVersion == null ? 0 : sdkVersion.hashCode();
        String model = this.model;
        int modelHash = model == null ? 0 : model.hashCode();
        String hardware = this.hardware;
        int hardwareHash = hardware == null ? 0 : hardware.hashCode();
        String device = this.device;
        int deviceHash = device == null ? 0 : device.hashCode();
        String product = this.product;
        int productHash = product == null ? 0 : product.hashCode();
        String osBuild = this.osBuild;
        int osBuildHash = osBuild == null ? 0 : osBuild.hashCode();
        String manufacturer = this.manufacturer;
        int manufacturerHash = manufacturer == null ? 0 : manufacturer.hashCode();
        String fingerprint = this.fingerprint;
        int fingerprintHash = fingerprint == null ? 0 : fingerprint.hashCode();
        String locale = this.locale;
        int localeHash = locale == null ? 0 : locale.hashCode();
        String country = this.country;
        int countryHash = country == null ? 0 : country.hashCode();
        String mccMnc = this.mccMnc;
        int mccMncHash = mccMnc == null ? 0 : mccMnc.hashCode();
        String applicationBuild = this.applicationBuild;
        if (applicationBuild != null) {
            applicationBuildHash = applicationBuild.hashCode();
        }
        // Each step XORs in the next field hash and multiplies by 1000003, so field order changes
        // the result. Worked first step: sdkVersion 5 hashes to 5, and 5 ^ 1000003 = 1000006. That
        // is then multiplied by 1000003 with wrapping int arithmetic before the model hash is
        // XOR-ed in.
        return ((((((((((((((((((((((sdkVersionHash ^ 1000003) * 1000003) ^ modelHash) * 1000003) ^ hardwareHash) * 1000003) ^ deviceHash) * 1000003) ^ productHash) * 1000003) ^ osBuildHash) * 1000003) ^ manufacturerHash) * 1000003) ^ fingerprintHash) * 1000003) ^ localeHash) * 1000003) ^ countryHash) * 1000003) ^ mccMncHash) * 1000003) ^ applicationBuildHash;
    }

    /**
     * Lists the fields as name=value in declaration order after the class name.
     * StringBuilder.append renders a null among the first eleven fields as the word null rather
     * than throwing.
     */
    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilderFrom("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=");
        builder.append(this.model);
        builder.append(", hardware=");
        builder.append(this.hardware);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", product=");
        builder.append(this.product);
        builder.append(", osBuild=");
        builder.append(this.osBuild);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", fingerprint=");
        builder.append(this.fingerprint);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", mccMnc=");
        builder.append(this.mccMnc);
        builder.append(", applicationBuild=");
        return TextHelper.appendTwoStrings(builder, this.applicationBuild, "}");
    }
}
