package app.support;

/** The encoder's bit rate for a frame size: a quarter bit per pixel at 25 frames a second. */
public final class BitrateCalculator {

    private BitrateCalculator() {
    }

    public static int computeBitrate(int width, int height) {
        return width * height * 25 / 4;
    }
}
