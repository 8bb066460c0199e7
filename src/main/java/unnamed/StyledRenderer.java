package unnamed;

public final class StyledRenderer extends LinkRule implements MarkRenderer<ImageMark> {
    public final MarkRenderer<ImageMark> self = this;

    @Override
    public PagingController createMark(MarkdownRenderer markdownRenderer, MarkdownConfig markdownConfig, ParagraphMark<ImageMark> paragraphMark, TextRange range) {
        return MarkRenderer.super.createMark(markdownRenderer, markdownConfig, paragraphMark, range);
    }

    @Override
    public boolean isEnabled() {
        return MarkRenderer.super.isEnabled();
    }

    /**
     * Renderer, config and range are ignored. Only the mark differs between placements; the other
     * arguments are constant.
     */
    @Override
    public GridPlacement render(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<ImageMark> mark, TextRange range) {
        return new GridPlacement(mark, 128, 0, 0, 12, null);
    }

    /**
     * Returns this same instance.
     */
    @Override
    public MarkRenderer<ImageMark> getSelf() {
        return this.self;
    }
}
