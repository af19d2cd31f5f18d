/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package app.support;

public abstract class BaseHolder {
}
