/*
 * Persists one protobuf payload as a Base64 string under "configuration.store" in private storage,
 * and reads it back as an extension on a freshly built message.
 */
package unnamed

import com.google.protobuf.ByteString

class ConfigurationStore(private val storageProvider: StorageProvider) : SessionService {

    override suspend fun fetchState(): ProtoMessage {
        val base64 = storageProvider.getStorage(StorageMode.PRIVATE)["configuration.store"] as? String
        // A missing value or a failed decode both become null, so reading never throws and falls
        // back to an empty extension.
        val bytes = runCatching { base64?.let { base64 -> ByteStringUuids.fromBase64(base64,true) } }.getOrNull()

        val w = ProtoWrapper.wrap(ProtoMessage.newBuilder())
        w.addExtension(bytes ?: ByteString.EMPTY)

        return w.build()
    }

    override suspend fun sendMessage(message: ByteString) {
        val storage = storageProvider.getStorage(StorageMode.PRIVATE)
        storage["configuration.store"] = ByteStringUuids.toBase64(message,true)
        // The value is assigned before saveToFile so the written file includes it.
        storage.saveToFile()
    }
}
