/*
 * Immutable value wrapping a list of log requests; equality, hash and text form all derive from
 * that list alone, and a null list is rejected at construction with a NullPointerException.
 */
package app.support;

import java.util.List;

public final class BatchedLogRequest extends EncodableBase {
  public final List<BaseStub> logRequests;

  public BatchedLogRequest(List<BaseStub> logRequests) {
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    } else {
            this.logRequests = logRequests;
    }
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof BatchedLogRequest) {
      // Two instances are equal when their lists hold equal elements in the same order, as
      // List.equals defines.
      return logRequests.equals(((BatchedLogRequest)o).logRequests);
    }

    return false;
  }


  public int hashCode() {
    return 1000003 ^ logRequests.hashCode();
  }


  public String toString() {
    return "BatchedLogRequest{logRequests=" + logRequests + "}";
  }
}
