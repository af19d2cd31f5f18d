/*
 * Empty final class with no members; it holds no state.
 */
package app.support;

public final class EmptyMarker4
{
}
