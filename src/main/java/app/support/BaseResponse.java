/*
 * Empty abstract base type with no members, so subclasses supply all state.
 */
package app.support;

public abstract class BaseResponse {
}
