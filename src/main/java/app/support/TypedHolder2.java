/*
 * Empty generic class whose type parameter R appears in no member.
 */
package app.support;

public class TypedHolder2<R> {
}
