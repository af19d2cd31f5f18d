/*
 * Three constants: SOURCE, TRANSFORMED and NONE.
 */
package app.support;

public enum FrameSource {
    SOURCE,
    TRANSFORMED,
    NONE;

    FrameSource() {
    }
}
