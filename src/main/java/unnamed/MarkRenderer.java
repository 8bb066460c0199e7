package unnamed;

/**
 * An interface that defines the behavior of a MarkRenderer.
 *
 * @param <T> the type of data associated with the ParagraphMark
 */
public interface MarkRenderer<T> {
    /**
     * Returns false unless overridden.
     */
    default boolean isEnabled() {
        // Implementors must override this to report themselves as enabled.
        return false;
    }

    /**
     * Returns null unless overridden.
     *
     * @param renderer the MarkdownRenderer
     * @param renderContext the RenderContext2
     * @param mark the ParagraphMark
     * @param blockPosition the BlockPosition
     * @return a MarkdownSpan, or null
     */
    default MarkdownSpan createMark(MarkdownRenderer renderer, RenderContext2 renderContext, ParagraphMark<T> mark, BlockPosition blockPosition) {
        // The default still throws NullPointerException for any null argument before returning
        // null.
        renderer.getClass();
        renderContext.getClass();
        mark.getClass();
        blockPosition.getClass();
        return null;
    }

    MarkdownSpan render(MarkdownRenderer markdownRenderer, RenderContext2 renderContext, ParagraphMark<T> paragraphMark, BlockPosition blockPosition);
}
