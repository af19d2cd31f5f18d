// Stand-in for IronSource mediation SDK (com.ironsource.sdk:mediationsdk) ISBannerSize, not served here: init completes, every load answers no fill, nothing shows.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER", 320, 50);

    private final String description;
    private final int width;
    private final int height;
    private boolean adaptive;

    public ISBannerSize(String description, int width, int height) {
        this.description = description;
        this.width = width;
        this.height = height;
    }

    public String getDescription() { return description; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isAdaptive() { return adaptive; }
    public void setAdaptive(boolean adaptive) { this.adaptive = adaptive; }
}
