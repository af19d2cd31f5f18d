package app.support;

/** Appends the parts to the builder and gives the whole text. */
public final class BuilderStrings {

    private BuilderStrings() {
    }

    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
