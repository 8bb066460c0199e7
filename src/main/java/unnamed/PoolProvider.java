/*
 * Supplies the ImageMark content factory pool for MarkdownLinkParser, creating one
 * ContentBuilderFactory on the first getPool call and returning that same instance afterwards.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class PoolProvider extends MarkdownLinkParser {
    public final Lazy lazyPool;

    public PoolProvider() {
        this.lazyPool = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, PoolProvider::createItem);
    }

    @Override
    public ContentFactory<ImageMark> getPool() {
        return (ContentFactory) this.lazyPool.getValue();
    }

    public static ContentBuilderFactory createItem() {
        return new ContentBuilderFactory();
    }
}
