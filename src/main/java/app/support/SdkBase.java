/*
 * Abstract base type with no members of its own.
 */
package app.support;

public abstract class SdkBase {
}
