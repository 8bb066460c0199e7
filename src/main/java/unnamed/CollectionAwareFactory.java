/*
 * Wraps another PairFactory so that two special paths resolve to resources built around their
 * parent collection, while every other path goes to the wrapped factory unchanged. For a special
 * path, the parent is resolved through the delegate first, and the special resource is built only
 * when that result is a FileItem; otherwise findCollection logs a warning and the lookup falls
 * through.
 */
package unnamed;

public class CollectionAwareFactory implements PairFactory {

    public static final Logger3 LOG = KotlinSucks.logger(CollectionAwareFactory.class);
    
    public final PairFactory delegate;

    public CollectionAwareFactory(PairFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public AuthCredentials createPair(String endpoint, String path) {
        NamePath namePath = NamePath.create(path);

        if (CollectionPathResource.COLLECTION_PATH.equals(namePath)) {
            FileItem calendar = findCollection(endpoint, namePath.getParent());

            if (calendar != null) {
                return new CollectionPathResource(calendar);
            }

        } else if (CollectionSetResource.SET_PATH.equals(namePath)) {
            FileItem calendar = findCollection(endpoint, namePath.getParent());
            if (calendar != null) {
                return new CollectionSetResource(calendar);
            }
        }

        // Also reached when the parent of a special path is not a FileItem, so the delegate still
        // receives the full original path.
        return delegate.createPair(endpoint, path);
    }

    public final FileItem findCollection(String host, NamePath path) {
        AuthCredentials pair = delegate.createPair(host, path.toString());
        if (pair instanceof FileItem) {
            return (FileItem) pair;
        } else {
            LOG.warnMessage("Could not locate a CollectionResource at: " +
                "http://" + host + "/" + path);
            return null;
        }
    }
}
