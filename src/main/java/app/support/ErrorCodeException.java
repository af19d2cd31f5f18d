/*
 * Unchecked exception that carries an integer error code along with its message and optional
 * cause.
 */
package app.support;

public final class ErrorCodeException extends RuntimeException {
   public final int errorCode;

   public ErrorCodeException(String message) {
      super(message);
      // Constructors without an explicit code store -1.
      this.errorCode = -1;
   }

   public ErrorCodeException(String message, int errorCode) {
      super(message);
      this.errorCode = errorCode;
   }

   public ErrorCodeException(String message, Exception cause) {
      super(message, cause);
      this.errorCode = -1;
   }

   public ErrorCodeException(String message, Exception cause, int errorCode) {
      super(message, cause);
      this.errorCode = errorCode;
   }
}
