/*
 * Immutable value that pairs a result code with a wait in milliseconds, compared, hashed and
 * printed by both fields.
 */
package app.support;

import java.util.Objects;

/** Response from the backend: a status and how long to wait before the next request. */
public final class BackendResponse {

  public final ResultCode status;

  public final long nextRequestWaitMillis;
  /** Creates a fatal-error response with no wait time. */
  public static BackendResponse fatal() {
    // The wait is -1 because a fatal result carries no retry delay.
    return new BackendResponse(ResultCode.FATAL_ERROR, -1);
  }

  public BackendResponse(ResultCode status, long nextRequestWaitMillis) {
    // A null status fails here, so equals and hashCode can read status without null checks.
    this.status = Objects.requireNonNull(status, "Null status");
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse that = (BackendResponse) o;
      return this.status.equals(that.status)
              && this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    // Folds the upper 32 bits of the long into the lower ones, as Long.hashCode does. The compound
    // XOR then narrows the result into the int hash.
    h$ ^= (this.nextRequestWaitMillis >>> 32) ^ this.nextRequestWaitMillis;
    return h$;
  }

  @Override
  public String toString() {
    return "BackendResponse{"
            + "status=" + this.status
            + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis
            + "}";
  }
}
