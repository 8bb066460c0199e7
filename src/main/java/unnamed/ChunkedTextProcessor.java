package unnamed;

import android.text.Editable;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * ChunkedTextProcessor - builds a pre-rendered result from the span pairs of a text.
 */
public final class ChunkedTextProcessor extends MarkdownRenderer {

    /**
     * Only passes the host up to the base renderer; no state of its own.
     */
    public ChunkedTextProcessor(ActivityEventHandler2 renderHost) {
        super(renderHost);
    }

    /**
     * Creates the span pairs for the text and wraps them in a pre-rendered result.
     *
     * @param chunkSize The size passed on to the span pair creation
     * @param textChunker Creates the span pairs
     * @param spannableText The editable text to be processed
     * @param markdownConfig Configuration for markdown processing
     * @param continuation Coroutine continuation
     * @return A PreRenderedResult containing all processed span pairs
     */
    @Override
    public Object render(
            int chunkSize,
            SpanSet textChunker,
            Editable spannableText,
            MarkdownConfig markdownConfig,
            Continuation<? super PreRenderedResult> continuation
    ) {
        // Span pairs are built eagerly in one call; the continuation is never used, so the result
        // is returned directly without suspending.
        List<kotlin.Pair<kotlin.ranges.IntRange, ParagraphSegment>> processedSpans = textChunker.buildSegments(
                chunkSize,
                spannableText.toString(),
                markdownConfig
        );

        PreRenderedResult result = new PreRenderedResult(processedSpans);
        RenderRequest job = textChunker.getRequest();
        // The image count is set only when the request renders images; otherwise it stays at the
        // result's default.
        if (job != null && job.isActive()) {
            result.setCachedCount(result.countItems());
        }
        return result;
    }
}
