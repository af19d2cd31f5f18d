/*
 * Empty abstract base type for ad action classes, with no state or behaviour.
 */
package app.support;

public abstract class BaseAdsAction {
    public BaseAdsAction() {
    }
}
