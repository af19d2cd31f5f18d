/*
 * Extends CallbacksBase without adding methods, and nests an empty Listener interface.
 */
package app.support;

public interface ExtraCallbacks extends CallbacksBase
{
    interface Listener
    {
    }
}
