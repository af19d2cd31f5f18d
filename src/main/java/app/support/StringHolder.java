package app.support;

/**
 * Mutable holder for a single string value.
 */
public final class StringHolder {
    /**
     * This starts null until assigned, and access is not synchronized.
     */
    public String value;
}
