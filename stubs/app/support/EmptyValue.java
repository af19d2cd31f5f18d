// Stands in for the one shared value that EmptyHolder holds in the ExoPlayer copies (an R8-merged
// singleton there); the copies read no member of it.
package app.support;

public final class EmptyValue {
}
