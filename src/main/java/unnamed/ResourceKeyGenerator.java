/*
 * Builds cache keys for CardItems whose title equals android.resource. It appends a hash of the
 * current resource Configuration, so keys differ per configuration; other items get null.
 */
package unnamed;

public final class ResourceKeyGenerator implements Formatter2<CardItem> {
    @Override
    public String format(CardItem item, UrlResolver options) {
        if (!Objects2.equal(item.getTitle(), "android.resource")) {
            return null;
        }
        int configHash = ConfigUtils.getConfigHash(options.getContext().getResources().getConfiguration());
        return item + ":" + configHash;
    }
}
