/*
 * Decodes a base64 data URI into an in-memory fetch result. The mime type is the text between the
 * first ':' and ";base64,", and the bytes after that marker are base64-decoded into a buffer. The
 * Factory creates a fetcher only for the "data" scheme and returns null otherwise.
 */
package unnamed

class DataUriFetcher(
    private val source: CardItem,
    private val options: UrlResolver
) : AsyncProducer {

    override suspend fun produce(): FetchResult? {
        // If either marker is missing, the source is logged and null is returned.
        val headerEndIndex: Int = source.toString().indexOf(";base64,")
        if (headerEndIndex == -1) {
            Logger3.log("invalid data uri: ", source)
            return null
        }
        val mimeTypeStartIndex: Int = source.toString().indexOf(':')
        if (mimeTypeStartIndex == -1) {
            Logger3.log("invalid data uri: ", source)
            return null
        }
        val mimeType: String = source.toString().substring(mimeTypeStartIndex + 1, headerEndIndex)
        // Adding 8 skips the length of ";base64,". For "data:image/png;base64,AAAA" the marker is
        // at 14, so decoding starts at 22 and the mime type is "image/png".
        val bytes: ByteArray = Base64Codec.decode(source.toString(), headerEndIndex + 8)
        val buffer = Buffer2()
        buffer.write(bytes)
        return SourceFetchResult(
            load(buffer, options.getResolver()),
            mimeType,
            DataSource2.MEMORY
        )
    }

    class Factory : AsyncProducer.Factory<CardItem> {
        override fun create(
            source: CardItem,
            options: UrlResolver,
            moduleDefinition: ModuleDefinition
        ): AsyncProducer? {
            if (source.scheme != "data") {
                return null
            }
            return DataUriFetcher(source, options)
        }
    }

    companion object
}
