/*
 * Checked exception whose message is built with String.format from a pattern and its arguments.
 */
package org.simpleframework.util;

public class FormatException extends Exception {
   public FormatException(String message, Object... list) {
      super(String.format(message, list));
   }
}
