/*
 * Serializes ProtoSettings for a DataStore, with ProtoSettings.create() as the value used when no
 * data exists.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ProtoSerializer implements ProtoSerializer2<ProtoSettings> {
   public final ProtoSettings defaultValue;

   @Override
   public ProtoSettings getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public Object readFrom(InputStream input, Continuation<? super ProtoSettings> continuation)
      throws CorruptionException {
      try {
         ProtoSettings settings = ProtoSettings.parseFrom(input);
         return settings;
      } catch (InvalidProtocolBufferException exception) {
         // Bad proto bytes become a CorruptionException, the type DataStore treats as corrupt data
         // rather than as a plain I/O failure.
         throw new CorruptionException("Cannot read proto.", (Throwable)exception);
      }
   }

   @Override
   public Object writeTo(ProtoSettings t, OutputStream output, Continuation<? super Unit> continuation) throws IOException {
      // Writes synchronously and returns Unit.INSTANCE, so the continuation is never used to
      // suspend.
      t.writeTo(output);
      return Unit.INSTANCE;
   }

   public ProtoSerializer() {
      ProtoSettings defaultInstance = ProtoSettings.create();
      this.defaultValue = defaultInstance;
   }
}
