/*
 * Abstract base type with only a no-argument constructor and no members.
 */
package app.support;

public abstract class BaseAdsModel {
    public BaseAdsModel() {
    }
}
