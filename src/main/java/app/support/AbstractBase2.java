/*
 * Declares an abstract class with no members; subclasses inherit only the type.
 */
package app.support;

public abstract class AbstractBase2 {

}
