/*
 * Immutable, serializable set of three separator characters, built from explicit values or from
 * defaults.
 */
package unnamed;

import java.io.Serializable;

public class DelimiterSettings implements Serializable {
   private static final long serialVersionUID = 1L;
   public final char keyValueSeparator;
   public final char queuesSeparator;
   public final char quoteChar;
   
   public DelimiterSettings() {
      // Defaults are ':' between key and value, and ',' for both the item separator and the quote
      // character.
      this(':', ',', ',');
   }
   
   public DelimiterSettings(char keyValueSeparator, char queuesSeparator, char quoteChar) {
      this.keyValueSeparator = keyValueSeparator;
      this.queuesSeparator = queuesSeparator;
      this.quoteChar = quoteChar;
   }

   public static DelimiterSettings createDefault() {
      return new DelimiterSettings();
   }
   
   public char getKeyValueSeparator() {
      return keyValueSeparator;
   }

   public char getQuoteChar() {
      return quoteChar;
   }

   /**
    * Exposes queuesSeparator.
    */
   public char getItemSeparator() {
      return queuesSeparator;
   }
}
