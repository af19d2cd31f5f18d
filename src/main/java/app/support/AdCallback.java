/*
 * Single-method callback whose onDone takes no arguments and returns nothing.
 */
package app.support;

public interface AdCallback {
    void onDone();
}
