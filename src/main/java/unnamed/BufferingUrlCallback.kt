/*
 * Collects a Cronet response body into an in-memory byte stream and hands the complete bytes to
 * subclasses through onBufferedBody. Reading starts once the response begins, with one 16 KiB
 * direct buffer that each read completion drains into a channel over the stream and then reuses
 * for the next read. Redirects are followed automatically. A failure while buffering is stored and
 * the request is cancelled, so that onCanceled can pass the stored failure on to onFailed.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.WritableByteChannel

import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

abstract class BufferingUrlCallback(
) : UrlRequest.Callback() {
    protected val buffer: ByteArrayOutputStream = ByteArrayOutputStream()

    private val channel: WritableByteChannel = Channels.newChannel(buffer)

    private var readFailure: CronetException? = null

    abstract fun onBufferedBody(
        request: UrlRequest,
        info: UrlResponseInfo,
        body: ByteArray,
    )

    final override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
        request.read(ByteBuffer.allocateDirect(16 * 1024))
    }

    override fun onReadCompleted(request: UrlRequest, info: UrlResponseInfo, byteBuffer: ByteBuffer) {
        // Flip switches the buffer from Cronet's writes to reading, so the channel copies only the
        // bytes just received in this read.
        byteBuffer.flip()

        runCatching {
            channel.write(byteBuffer)
            byteBuffer.clear()
            request.read(byteBuffer)
        }.onFailure {
            // The request is cancelled, and the failure with its real cause is reported from
            // onCanceled.
            readFailure = object : CronetException("Failed to buffer the response body", it) {}
            request.cancel()
        }
    }

    override fun onCanceled(request: UrlRequest, info: UrlResponseInfo?) {
        readFailure?.let { onFailed(request, info, it) }
    }

    override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo?, newLocationUrl: String?) {
        request.followRedirect()
    }

    final override fun onSucceeded(request: UrlRequest, responseInfo: UrlResponseInfo) {
        runCatching {
            buffer.toByteArray()
        }.onSuccess { buffered ->
            onBufferedBody(request, responseInfo, buffered)
        }.onFailure { onFailed(request, responseInfo, null) }
    }

    companion object
}
