/*
 * Reads DataStore preferences by parsing a PreferencesProto directly from the stream. A protobuf
 * parse error is rethrown as CorruptionException with the original exception as its cause, the
 * type DataStore treats as corrupted data.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

class PreferencesSerializer {

    companion object {

        /**
         * 주어진 [InputStream] 으로부터 [PreferencesProto] 를 읽은다.
         *
         * @throws CorruptionException Preferences가 역직렬화되지 않은경우
         */
        @Throws(CorruptionException::class)
        fun readFrom(stream: InputStream): PreferencesProto {
            try {
                return PreferencesProto.parseFrom(stream)
            } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", invalidProtocolBufferException)
            }
        }
    }
}
