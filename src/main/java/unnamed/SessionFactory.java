/*
 * MarkRenderer for image marks. render builds an ImageSpanDrawable for each paragraph mark from
 * the renderer's scope, the mark's marker and the config, then registers the renderer as the
 * drawable's callback. createMark and isEnabled keep the interface defaults.
 */
package unnamed;

public final class SessionFactory implements MarkRenderer<ImageMark> {
    @Override
    public PagingController createMark(MarkdownRenderer markdownRenderer, MarkdownConfig markdownConfig, ParagraphMark<ImageMark> paragraphMark, IntRange3 intRange3) {
        return MarkRenderer.super.createMark(markdownRenderer, markdownConfig, paragraphMark, intRange3);
    }

    @Override
    public boolean isEnabled() {
        return MarkRenderer.super.isEnabled();
    }

    @Override
    public ImageSpanDrawable render(MarkdownRenderer markdownRenderer, MarkdownConfig markdownConfig, ParagraphMark<ImageMark> paragraphMark, IntRange3 intRange3) {
        ImageSpanDrawable imageSpanDrawable = new ImageSpanDrawable(markdownRenderer.getScope(), paragraphMark.marker(), markdownConfig, paragraphMark, 0, 0, 48, null);
        // With the renderer as callback, the drawable can ask the renderer to redraw it.
        imageSpanDrawable.setCallback(markdownRenderer);
        return imageSpanDrawable;
    }
}
