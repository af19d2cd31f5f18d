/*
 * Declares an empty abstract class that adds no state or behavior.
 */
package app.support;

public abstract class AbstractEmptyBaseTwo {
}
