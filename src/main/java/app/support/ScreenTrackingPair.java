/*
 * Holds a screen name and a tracking-screen label in final fields that the constructor sets once.
 */
package app.support;

public final class ScreenTrackingPair {
    public final String screen;
    public final String trackingScreen;

    public ScreenTrackingPair(String screen, String trackingScreen) {
        this.screen = screen;
        this.trackingScreen = trackingScreen;
    }
}
