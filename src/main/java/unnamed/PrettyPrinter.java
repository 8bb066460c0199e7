/*
 * Writes the whitespace and punctuation around JSON tokens for a JsonWriter: braces, brackets,
 * item and key-value separators, and indentation. indentLevel is shared state: the open-object and
 * open-array hooks raise it, the matching close hooks lower it unless that indenter is inline, and
 * every indent call reads it. Separators come from the DelimiterSettings given to withSeparator,
 * which also caches the spaced key-value text. By default arrays stay on one line with a space
 * before each element, objects use line breaks, and root values are separated by a space.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public class PrettyPrinter implements Serializer2, Serializable {
   private static final long serialVersionUID = 1L;
   public static final Separator DEFAULT_ROOT_VALUE_SEPARATOR = new Separator(" ");
   public PrettyPrinter.Indenter arrayIndenter;
   public PrettyPrinter.Indenter objectIndenter;
   public DelimiterSettings separator2;
   /**
    * The field is transient, so a deserialized printer starts at depth 0.
    */
   public transient int indentLevel;
   public boolean useSeparatorText;
   public String separatorText;
   public final TextBuffer rootSeparator;

   public PrettyPrinter() {
      this(DEFAULT_ROOT_VALUE_SEPARATOR);
   }

   @Override
   public void writeLong(JsonWriter writer) throws IOException {
      // The constructor sets useSeparatorText, so by default the key-value separator is written
      // with a space on each side.
      if (this.useSeparatorText) {
         writer.writeRawString(this.separatorText);
      } else {
         writer.writeRaw(this.separator2.getKeyValueSeparator());
      }

   }

   @Override
   public void writeNull(JsonWriter writer) throws IOException {
      writer.writeRaw(this.separator2.getItemSeparator());
      this.objectIndenter.writeIndent(writer, this.indentLevel);
   }

   @Override
   public void writeChar(JsonWriter writer) throws IOException {
      writer.writeRaw(this.separator2.getQuoteChar());
      this.arrayIndenter.writeIndent(writer, this.indentLevel);
   }

   @Override
   public void writeShort(JsonWriter writer) throws IOException {
      writer.writeRaw('{');
      if (!this.objectIndenter.isInline()) {
         ++this.indentLevel;
      }

   }

   @Override
   public void writeByteArray(JsonWriter writer) throws IOException {
      if (!this.arrayIndenter.isInline()) {
         ++this.indentLevel;
      }

      writer.writeRaw('[');
   }

   @Override
   public void writeInt(JsonWriter writer, int entries) throws IOException {
      if (!this.objectIndenter.isInline()) {
         --this.indentLevel;
      }

      // An empty object closes as "{ }" on one line; a non-empty object gets an indent at the
      // outer level before its closing brace.
      if (entries > 0) {
         this.objectIndenter.writeIndent(writer, this.indentLevel);
      } else {
         writer.writeRaw(' ');
      }

      writer.writeRaw('}');
   }

   @Override
   public void writeObject(JsonWriter writer) throws IOException {
      this.objectIndenter.writeIndent(writer, this.indentLevel);
   }

   @Override
   public void writeByte(JsonWriter writer, int entries) throws IOException {
      if (!this.arrayIndenter.isInline()) {
         --this.indentLevel;
      }

      // Arrays follow the same rule: "[ ]" when empty, otherwise an indent at the outer level
      // before the closing bracket.
      if (entries > 0) {
         this.arrayIndenter.writeIndent(writer, this.indentLevel);
      } else {
         writer.writeRaw(' ');
      }

      writer.writeRaw(']');
   }

   public PrettyPrinter(TextBuffer rootSeparator) {
      this.arrayIndenter = PrettyPrinter.InlineArrayIndenter.instance;
      this.objectIndenter = LineIndenters.SYSTEM_LINEFEED_INSTANCE;
      this.useSeparatorText = true;
      this.rootSeparator = rootSeparator;
      this.withSeparator(Serializer2.defaultSettings);
   }

   @Override
   public void writeFloat(JsonWriter writer) throws IOException {
      TextBuffer rootSeparator = this.rootSeparator;
      if (rootSeparator != null) {
         writer.writeSeparator(rootSeparator);
      }

   }

   public PrettyPrinter withSeparator(DelimiterSettings settings) {
      this.separator2 = settings;
      // Example: a key-value separator of ':' gives separatorText " : ".
      this.separatorText = " " + settings.getKeyValueSeparator() + " ";
      return this;
   }

   @Override
   public void writeDouble(JsonWriter writer) throws IOException {
      this.arrayIndenter.writeIndent(writer, this.indentLevel);
   }

   public interface Indenter {
      boolean isInline();

      void writeIndent(JsonWriter writer, int level) throws IOException;
   }

   public static class NopIndenter implements PrettyPrinter.Indenter, Serializable {
      public static final PrettyPrinter.NopIndenter instance = new PrettyPrinter.NopIndenter();

      @Override
      public boolean isInline() {
         return true;
      }

      @Override
      public void writeIndent(JsonWriter writer, int level) throws IOException {
      }
   }

   /**
    * Writes one space instead of a line break, so array elements stay on a single line.
    */
   public static class InlineArrayIndenter extends PrettyPrinter.NopIndenter {
      public static final PrettyPrinter.InlineArrayIndenter instance = new PrettyPrinter.InlineArrayIndenter();

      @Override
      public boolean isInline() {
         return true;
      }

      @Override
      public void writeIndent(JsonWriter writer, int level) throws IOException {
         writer.writeRaw(' ');
      }
   }
}
