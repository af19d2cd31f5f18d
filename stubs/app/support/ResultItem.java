// Stands in for the Play Core result type that bounds ResultCallback's type parameter; the copies
// use no member of it.
package app.support;

public interface ResultItem {
}
