/*
 * Ties ModelHolder2 to PacketPayload and passes the payload straight to the superclass.
 */
package unnamed;

public class PacketHolder extends ModelHolder2<PacketPayload> {
  public PacketHolder(PacketPayload messageGOOM) {
    super(messageGOOM);
  }
}
