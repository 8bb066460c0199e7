package unnamed;

import androidx.datastore.core.CorruptionException;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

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
         throw new CorruptionException("Cannot read proto.", (Throwable)exception);
      }
   }

   @Override
   public Object writeTo(ProtoSettings t, OutputStream output, Continuation<? super jab> continuation) throws IOException {
      t.writeTo(output);
      return jab.for__4;
   }

   public ProtoSerializer() {
      ProtoSettings defaultInstance = ProtoSettings.create();
      this.defaultValue = defaultInstance;
   }
}
