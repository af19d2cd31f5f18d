/*
 * Interface with no methods; ExtractorSessionStore and SessionStoreProvider use it as a type.
 */
package app.support;

public interface SessionHandle {}
