/*
 * Abstract class with no members; it cannot be instantiated, only extended.
 */
package app.support;

public abstract class AbstractEmptyBase {
}
