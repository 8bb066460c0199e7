/*
 * Receives packets of type D, whose handling may throw TransportException, and receives errors
 * through a separate call.
 */
package unnamed;

import com.hierynomus.protocol.PacketData;
import com.hierynomus.protocol.transport.TransportException;

public interface PacketListener<D extends PacketData<?>> {
   void onPacket(D packet) throws TransportException;

   void onError(Throwable error);
}
