/*
 * Supplies image spans for ImageMark items to the markdown renderer, keeping the ContentFactory
 * defaults for counter creation and caching.
 */
package unnamed;

public final class ContentBuilderFactory implements ContentFactory<ImageMark> {
    @Override
    public CounterController createCounter(MarkdownRenderer renderer, MarkdownConfig config, ItemType<ImageMark> type, SpanRange range) {
        return ContentFactory.super.createCounter(renderer, config, type, range);
    }

    @Override
    public boolean shouldCache() {
        return ContentFactory.super.shouldCache();
    }

    @Override
    public AsyncImageSpan createSpan(MarkdownRenderer renderer, MarkdownConfig config, ItemType<ImageMark> type, SpanRange range) {
        // The span takes the renderer's scope and the item carried by the type; the 0, 0, 48 and
        // null arguments are passed as fixed values.
        AsyncImageSpan createSpan = new AsyncImageSpan(renderer.getScope(), type.getItem(), config, type, 0, 0, 48, null);

        // The renderer is set as the span's listener before the span is handed back.
        createSpan.setListener(renderer);
        return createSpan;
    }
}
