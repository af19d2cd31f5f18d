/*
 * Abstract class with no members; it adds no state or behaviour to subclasses.
 */
package app.support;

public abstract class AdsBase {
}
