/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package app.support;

public abstract class AdsBaseNoop2 {
}
