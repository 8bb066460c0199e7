/*
 * A BaseChannel built from a flag that also keeps the ChannelParameters it was given, returned by
 * getTarget.
 */
package unnamed;

public class FlaggedHolder extends BaseChannel {
   public final ChannelParameters parameters;

   public FlaggedHolder(boolean flag, ChannelParameters parameters) {
      super(flag);
      this.parameters = parameters;
   }

   public ChannelParameters getTarget() {
      return this.parameters;
   }
}
