package unnamed;

/**
 * Callback interface for writing the fields of a structure.
 */
public interface ValueWriter4 {
  /**
   * Returns whether the writer expects a value for the given field. The default
   * implementation returns true for every field.
   *
   * @param parent the structure being written
   * @param field the field number
   * @return whether to process the field
   */
  default boolean isEnabled(ParameterizedElement parent, int field) {
    // Implementations that want only some fields override this to reject the rest.
    return true;
  }

  /**
   * Writes a boolean value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the boolean value
   */
  void writeBoolean(ParameterizedElement parent, int field, boolean value);

  /**
   * Writes a byte value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the byte value
   */
  void writeByte(ParameterizedElement parent, int field, byte value);

  /**
   * Writes a character value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the char value
   */
  void writeChar(ParameterizedElement parent, int field, char value);

  /**
   * Writes a double value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the double value
   */
  void writeDouble(ParameterizedElement parent, int field, double value);

  /**
   * Writes a float value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the float value
   */
  void writeFloat(ParameterizedElement parent, int field, float value);

  /**
   * Writes an int value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the int value
   */
  void writeInt(ParameterizedElement parent, int field, int value);

  /**
   * Writes a long value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the long value
   */
  void writeLong(ParameterizedElement parent, int field, long value);

  /**
   * Writes a short value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the short value
   */
  void writeShort(ParameterizedElement parent, int field, short value);

  /**
   * Writes a string value.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param value the string
   */
  void writeString(ParameterizedElement parent, int field, String value);

  /**
   * Returns a sink for the value of the given field.
   *
   * @param parent the structure being written
   * @param field the field number
   * @return a ValueSink for the field
   */
  ValueSink writerFor(ParameterizedElement parent, int field);

  /**
   * Writes a value through the given node.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param child the node that writes the value
   */
  <T> void writeNode(ParameterizedElement parent, int field, Node<? super T> child, T value);

  /**
   * Writes a value through the given node.
   *
   * @param parent the structure being written
   * @param field the field number
   * @param child the node that writes the value
   */
  <T> void emitNode(ParameterizedElement parent, int field, Node<? super T> child, T value);

  /**
   * Ends writing of the structure.
   *
   * @param parent the structure being written
   */
  void flush(ParameterizedElement parent);
}
