/*
 * Immutable value holding a width, a height and a ViewFormat, all set once in the constructor.
 */
package app.support;

public final class ViewSpec {

    public final int width;
    public final int height;
    public final ViewFormat format;

    public ViewSpec(int width, int height, ViewFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
