/*
 * Declares an empty subclass of HexDecoder that inherits all its behavior unchanged.
 */
package unnamed;

public class FileEventAdapter extends HexDecoder {}
