package unnamed

import androidx.datastore.core.CorruptionException
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.first

class AndroidByteStringDataSource(private val dataSource: DataStore<ProtoMessage>) : SessionService {

    override suspend fun fetchState(): ProtoMessage {
        // Takes the first emitted value; only CorruptionException is replaced, other errors are
        // rethrown.
        return dataSource.data
            .catch { throwable ->
                // A corrupted store falls back to an empty value
                if (throwable is CorruptionException) {
                    val builder = ProtoMessage.newBuilder()
                    val wrapper = ProtoWrapper.wrap(builder)
                    wrapper.addExtension(ByteString.EMPTY)
                    emit(wrapper.build())
                } else {
                    throw throwable
                }
            }.first()
    }

    override suspend fun sendMessage(data: ByteString) {
        // updateData applies the change atomically and keeps the other stored fields.
        dataSource.updateData { current ->
            current.toBuilder().setData(data).build()
        }
    }
}
