/*
 * Immutable width and height pair; any int values are accepted without checks.
 */
package app.support;

public final class PixelSize {
  public final int width;
  public final int height;

  public PixelSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
