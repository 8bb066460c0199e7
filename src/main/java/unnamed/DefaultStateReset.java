/*
 * Resets to offset zero and reloads data from the source's default field, ignoring flags.
 */
package unnamed;

public class DefaultStateReset extends ResetBase {
   @Override
   public void reset(ByteSource4 source, int flags) {
      this.offset = 0L;
      this.data = source.readField(ReadFields.DEFAULT);
   }
}
