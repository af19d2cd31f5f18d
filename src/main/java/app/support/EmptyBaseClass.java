/*
 * Abstract class with no members; it exists only to be extended.
 */
package app.support;

public abstract class EmptyBaseClass {
}
