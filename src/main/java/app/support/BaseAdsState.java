/*
 * Empty abstract base type for ad state classes, with no state or behaviour.
 */
package app.support;

public abstract class BaseAdsState {

    public BaseAdsState() {
    }
}
