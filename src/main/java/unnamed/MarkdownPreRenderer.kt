/*
 * Renders markdown off the main thread by copying the text to a String, then building segments on
 * the Default dispatcher and wrapping them in a PreRenderedResult.
 */
package unnamed

import android.text.Editable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkdownPreRenderer(settings: ActivityEventHandler2) : MarkdownRenderer(settings) {

    override suspend fun render(
        v: Int,
        parser: SpanSet,
        editable: Editable,
        config: MarkdownConfig
    ): PreRenderedResult {
        // Copied before switching threads, so the background work reads a fixed snapshot of the
        // Editable.
        val s = editable.toString()
        return withContext(Dispatchers.Default) {
            val result = PreRenderedResult(parser.buildSegments(v, s, config))
            val flags = parser.request
            // The image count is set only when the request renders images.
            if (flags.isActive()) {
                result.setCachedCount(result.countItems())
            }
            result
        }
    }
}
