/*
 * Unchecked login error carrying a numeric code; the login callbacks use 1 for cancellation and 3
 * for other failures.
 */
package app.social;

public class AuthException extends RuntimeException {

  public int errorCode = 0;

  public AuthException(int errorCode) {
    this.errorCode = errorCode;
  }

  public AuthException(int errorCode, Throwable throwable) {
    super(throwable);
    this.errorCode = errorCode;
  }
}
