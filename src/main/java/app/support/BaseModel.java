/*
 * An empty abstract base type with no members; subclasses inherit only the type.
 */
package app.support;

public abstract class BaseModel {}
