package unnamed

import android.text.Editable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkdownPreRenderer(settings: RendererSettings) : MarkdownRenderer(settings) {

    override suspend fun preRender(
        v: Int,
        parser: MarkdownParser,
        editable: Editable,
        config: MarkdownConfig
    ): PreRenderedResult {
        // Snapshots the mutable Editable into a String before leaving the caller's thread.
        val s = editable.toString()
        return withContext(Dispatchers.Default) {
            val result = PreRenderedResult(parser.buildSegments(v, s, config))
            val flags = parser.getFlags()
            // The cached count is set only when the parser's flags exist and are enabled.
            if (flags != null && flags.isEnabled()) {
                result.setCachedCount(SegmentCounter.adjust(result.countItems()))
            }
            result
        }
    }
}
