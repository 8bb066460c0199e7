/*
 * Joins appended lines with '\n' between them, with none before the first or after the last.
 */
package unnamed;

public class LineBuilder {
   public int count = 0;
   public final StringBuilder builder = new StringBuilder();

   public void appendLine(CharSequence s) {
      // A zero count marks the first line, which gets no leading separator.
      if (this.count != 0) {
         this.builder.append('\n');
      }

      this.builder.append(s);
      ++this.count;
   }

   public String build() {
      return this.builder.toString();
   }
}
