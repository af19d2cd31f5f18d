// Stands in for Play Core's task failure listener (com.google.android.play.core.tasks.OnFailureListener)
// under the name the copies use; it is that served interface.
package app.support;

public interface FailureCallback extends com.google.android.play.core.tasks.OnFailureListener {
}
