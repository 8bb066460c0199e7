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
    public ChunkedTextProcessor(RenderHost renderHost) {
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
            RenderScope textChunker,
            Editable spannableText,
            MarkdownConfig markdownConfig,
            Continuation<? super PreRenderedResult> continuation
    ) {
        // Span pairs are built eagerly in one call; the continuation is never used, so the result
        // is returned directly without suspending.
        List<kotlin.Pair<TextRange, ParagraphSegment>> processedSpans = textChunker.createSpanPairs(
                chunkSize,
                spannableText,
                markdownConfig
        );

        PreRenderedResult result = new PreRenderedResult(processedSpans);
        RenderJob job = textChunker.getJob();
        // The cached count is set only when a job exists and reports stale; otherwise it stays at
        // the result's default.
        if (job != null && job.isStale()) {
            result.setCachedCount(ValueBoxing.box(result.countItems()));
        }
        return result;
    }
}
