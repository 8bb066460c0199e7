/*
 * Immutable holder for an encoder, a decoder and a response parser. The decoder and parser share
 * the buffer type D, and the encoder works on writer type P.
 */
package unnamed;

public class ComponentHolder2 <D extends SmbBufferType<?>, P extends BufferWriter<?>> {

    public final BufferDecoder<D> binding;

    public final BufferEncoder<P, ?> presenterFactory;

    public final ResponseParser<D> viewFactory;

    /**
     * Arguments come encoder first, then decoder, then parser; the field names do not follow the
     * stored types.
     */
    public ComponentHolder2(BufferEncoder<P, ?> presenter, BufferDecoder<D> binding, ResponseParser<D> viewFactory) {
        this.presenterFactory = presenter;
        this.binding = binding;
        this.viewFactory = viewFactory;
    }

    public ResponseParser<D> getViewFactory() {
        return viewFactory;
    }

    public BufferDecoder<D> getBinding() {
        return binding;
    }

    public BufferEncoder<P, ?> getPresenterFactory() {
        return presenterFactory;
    }

}
