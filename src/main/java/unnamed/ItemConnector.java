/*
 * Declares readiness checks, stream opening, ImageOptions wrapping and unwrapping, and source
 * lookup over Metadata2.
 */
package unnamed;

public interface ItemConnector {

    boolean isReady(Metadata2 metadata, ItemCache.Entry initiator);

    RequestTracker openStream(Metadata2 metadata, CoroutineJob channel, boolean planned);

    ImageOptions wrapResponse(Metadata2 metadata, TargetSize value);

    ImageOptions unwrap(ImageOptions options);

    Metadata2 getSource(Metadata2 metadata);
}
