/*
 * Overrides the pre-render step so markdown parsing and optional span post-processing run on the
 * Default dispatcher, with the result returned to the suspended caller.
 */
package unnamed

import android.text.Editable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsyncMarkdownRenderer(config: RendererConfig) : MarkdownRenderer(config) {

    override suspend fun preRender(
        index: Int,
        engine: MarkdownEngine,
        editable: Editable,
        renderContext: RenderContext
    ): PreRenderResult {
        // The text is copied to a String before switching threads, so the background parse reads a
        // fixed snapshot rather than the live Editable.
        val str = editable.toString()
        return withContext(Dispatchers.Default) {
            val list = engine.parse(index, str, renderContext)
            val result = PreRenderResult(list)

            val options = engine.options
            if (options != null && options.isPostProcessEnabled()) {
                result.spans = postProcess(result.spans)
            }
            result
        }
    }
}
