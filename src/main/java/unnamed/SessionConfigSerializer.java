/*
 * DataStore serializer that stores SessionConfigs as UTF-8 text produced by the Codec2.DEFAULT
 * codec. writeTo serialises with the SessionConfigs serializer and writes the bytes in one call.
 * readFrom reads the whole stream, decodes and parses it, and turns any failure into a
 * CorruptionException. A shared all-null SessionConfigs is the default value.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;

public final class SessionConfigSerializer implements ProtoSerializer2<SessionConfigs> {
    public static final SessionConfigSerializer INSTANCE = new SessionConfigSerializer();
    /**
     * getDefaultValue returns this same instance on every call, and all five of its constructor
     * arguments are null.
     */
    public static final SessionConfigs defaultValue = new SessionConfigs(null, null, null, null, null);

    @Override
    public SessionConfigs getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Object writeTo(SessionConfigs t, OutputStream output, Continuation<? super Unit> $completion) throws IOException {
        String content = Codec2.DEFAULT.serialize(SessionConfigs.Companion.serializer(), t);
        output.write(JvmStringsKt.toUtf8Bytes(content));
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(InputStream input, Continuation<? super SessionConfigs> $completion) throws CorruptionException {
        try {
            Codec2 companion = Codec2.DEFAULT;
            String jsonString = JvmStringsKt.bytesToString(ByteStreamsKt.readBytes(input));
            companion.getDispatcher();
            SessionConfigs parseResult = (SessionConfigs) companion.execute(SessionConfigs.Companion.serializer(), jsonString);
            return parseResult;
        } catch (Exception exception) {
            // Any exception from reading, decoding or parsing ends up here, so callers see one
            // CorruptionException type with the original cause attached.
            throw new CorruptionException("Cannot parse session configs", exception);
        }
    }
}
