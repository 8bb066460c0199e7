/*
 * Adds nothing to HexDecoder and behaves exactly as its parent.
 */
package unnamed;

public class ErrorHandler2 extends HexDecoder {}
