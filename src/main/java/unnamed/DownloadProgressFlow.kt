/*
 * Turns one repository download into a flow of progress events. Progress reported during the
 * download becomes non-final events labelled "remote". The CacheResult then produces a single
 * final event with done set to true, either a success with its source or a failure carrying the
 * error name.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import org.json.JSONArray

class DownloadProgressFlow(
    private val repository: CacheRepository,
    private val url: String,
    private val adObject: AdObject,
    private val array: JSONArray,
    private val first: Int,
    private val second: Int,
    private val sourceName: String,
) {
    fun create(): Flow<AdViewerDownloadProgressEvent> = channelFlow {
        // Percent is downloaded*100/total clamped to 0..100, so 512 of 2048 gives 25; a total of 0
        // or less gives null. trySend doesn't suspend and can fail when the channel can't take the
        // event.
        val progress: suspend (Long, Long) -> Unit = { downloaded, total ->
            val percent = if (total > 0) ((downloaded * 100) / total).toInt().coerceIn(0, 100) else null
            trySend(
                AdViewerDownloadProgressEvent(
                    source = sourceName,
                    percent = percent,
                    downloadedBytes = downloaded,
                    totalBytes = total,
                    done = false,
                    error = null,
                    result = "REMOTE".lowercase(),
                ),
            )
        }
        // On success, percent is 100. A LOCAL source reports 0 downloaded bytes; any other source
        // reports the cached file size.
        when (val result = repository.download(url, adObject, array, first, second, progress = progress)) {
            is CacheResult.Success -> send(
                AdViewerDownloadProgressEvent(
                    source = sourceName,
                    percent = 100,
                    downloadedBytes = if (result.source == CacheSource.LOCAL) 0L else result.cachedFile.size,
                    totalBytes = result.cachedFile.size,
                    done = true,
                    error = null,
                    result = result.source.name.lowercase(),
                ),
            )
            is CacheResult.Failure -> send(
                AdViewerDownloadProgressEvent(
                    source = sourceName,
                    percent = null,
                    downloadedBytes = 0L,
                    totalBytes = null,
                    done = true,
                    error = result.error.name,
                    result = result.source.name.lowercase(),
                ),
            )
        }
    }
}
