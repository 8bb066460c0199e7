/*
 * Wraps each event in an EventWrapper before passing it, with the same stream and serializer, to
 * the delegate's write.
 */
package unnamed;

public class ForEachDelegate extends DelegatingContextWrapper {
    public ForEachDelegate(MetadataWriter listener) {
        super(listener);
    }

    @Override
    public void write(PipelineTask stream, Object event, Iterable serializer) {
        getDelegate().write(stream, new EventWrapper(event), serializer);
    }
}
