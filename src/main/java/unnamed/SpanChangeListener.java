package unnamed;

import java.util.List;

/**
 * Callback that receives the source text, the inserted range, the config, and the existing and
 * pending paragraph marks.
 */
public interface SpanChangeListener<T> {
    void onSpansChanged(
            CharSequence source,
            int insertionStart,
            int insertionEnd,
            MarkdownConfig config,
            List<ParagraphMark<T>> existingTokens,
            List<ParagraphMark<T>> pendingTokens
    );
}
