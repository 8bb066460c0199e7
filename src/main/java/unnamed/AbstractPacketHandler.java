package unnamed;

import com.hierynomus.protocol.transport.TransportException;

public abstract class AbstractPacketHandler implements PacketHandler
{
   public PacketHandler next;

   /**
    * Returns this handler, not next.
    */
   public PacketHandler setNext(final PacketHandler next)
   {
      this.next = next;
      return this;
   }

   public abstract boolean canHandle(final PacketData < ? > packet);

   public abstract void process(final PacketData < ? > packet) throws TransportException;

   // Chain of responsibility: handle the packet here or pass it on
   @Override
   public void handle(final PacketData < ? > packet) throws TransportException
   {
      // When this handler declines, next is used with no null check, so the last handler in a
      // chain must accept whatever reaches it.
      if (canHandle(packet))
      {
         process(packet);
      }
      else
      {
         // Delegate to next handler
         next.handle(packet);
      }
   }
}
