/*
 * Four outcome codes: OK and three kinds of error, one of them an invalid payload.
 */
package app.support;

public enum ResultCode {
  OK,
  TRANSIENT_ERROR,
  FATAL_ERROR,
  INVALID_PAYLOAD
}
