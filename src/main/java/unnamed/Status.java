/*
 * Status enum with the two constants OK and ERROR.
 */
package unnamed;

public enum Status {
    OK,
    ERROR
}
