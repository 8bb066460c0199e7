/*
 * An error subclass that carries one integer code, fixed at construction and readable through a
 * public final field.
 */
package unnamed;

public final class CodedError extends BaseError {
    public final int errorCode;

    public CodedError(int errorCode) {
        this.errorCode = errorCode;
    }
}
