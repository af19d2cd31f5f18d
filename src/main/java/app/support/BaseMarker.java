/*
 * Declares a concrete public class with no fields or methods.
 */
package app.support;

public class BaseMarker {
}
