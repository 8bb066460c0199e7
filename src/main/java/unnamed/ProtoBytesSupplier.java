/*
 * Acts as a suspending store for ProtoMessage whose fallback wraps bytes from a ProtoProvider;
 * none of its methods suspend, and their continuations go unused.
 */
package unnamed;

import com.google.protobuf.ByteString;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.Boxing;

public final class ProtoBytesSupplier implements SuspendingStore<ProtoMessage> {
   public final ProtoProvider supplier;

   public ProtoBytesSupplier(ProtoProvider supplier) {
      this.supplier = supplier;
   }

   public final ByteString getBytes() {
      return this.supplier.invoke();
   }

   @Override
   public Object withFallbackBytes(ProtoMessage data, Continuation<? super ProtoMessage> continuation) {
      ByteString bytes;
      // Any Exception from the provider becomes an empty ByteString, so a fallback message is
      // always built; the incoming data is ignored.
      try {
         bytes = this.getBytes();
      } catch (Exception e) {
         bytes = ByteString.EMPTY;
      }
      com.google.protobuf.public_ message = ProtoMessage.newBuilder().setPayload(bytes).build();
      return message;
   }

   @Override
   public Object isEmpty4(ProtoMessage data, Continuation<? super Boolean> continuation) {
      // A message counts as empty when it has no entries.
      return Boxing.boxBoolean(data.getEntries().isEmpty());
   }

   @Override
   public Object loadAll(Continuation<? super Unit> continuation) {
      // Nothing is loaded; completes at once.
      return Unit.INSTANCE;
   }
}
