/*
 * Stores SessionData as text for an AndroidX DataStore. writeTo serializes the value with Codec
 * and writes the string's bytes. readFrom reads the whole stream, decodes it and parses it back.
 * The default value is built from the injected SessionDefaults provider.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;

public final class SessionSerializer implements ProtoSerializer2<SessionData> {

  public final SessionDefaults defaultProvider;

  @id5
  public SessionSerializer(SessionDefaults defaultProvider) {
    super();
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SessionData getDefaultValue() {
    return new SessionData(this.defaultProvider.create(null), null, null, 6, null);
  }

  @Override
  public Object writeTo(SessionData t,
      OutputStream output,
      Continuation<? super Unit> $completion) throws IOException {
    output.write(TextBytes.encode(Codec.companion.serialize(SessionData.Companion.serializer(), t)));
    return Unit.INSTANCE;
  }

  @Override
  public Object readFrom(InputStream input,
      Continuation<? super SessionData> $completion)
      throws CorruptionException {
    try {
      Codec codec = Codec.companion;
      String data = TextBytes.decode(ByteStreamsKt.readBytes(input));
      codec.getModule();
      return (SessionData) codec.execute(SessionData.Companion.serializer(), data);
    } catch (Exception e) {
      throw new CorruptionException("Cannot parse session data", e);
    }
  }
}
