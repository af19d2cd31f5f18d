/*
 * Mutable boolean box whose enabled value can change after construction.
 */
package app.support;

public final class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
