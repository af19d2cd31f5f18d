/*
 * Declares an empty abstract supertype with no fields or methods.
 */
package app.support;

public abstract class BaseTask {
}
