// The loader a ProcessingRequest is handed to (its loader field); no file uses a member of it.
package app.support;

public final class ProcessingLoader {
}
