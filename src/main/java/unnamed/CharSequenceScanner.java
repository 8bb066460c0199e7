/*
 * Scans a character range to an int result, and consumeAll applies the scan to the whole sequence.
 */
package unnamed;

public interface CharSequenceScanner {
   int consume(CharSequence sequence, int start, int end);

   default int consumeAll(CharSequence sequence) {
      return this.consume(sequence, 0, sequence.length());
   }
}
