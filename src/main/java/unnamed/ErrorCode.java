/*
 * A BaseError subtype that carries one immutable integer code.
 */
package unnamed;

public final class ErrorCode extends BaseError {

  public final int code;

  public ErrorCode(int code) {
    this.code = code;
  }

}
