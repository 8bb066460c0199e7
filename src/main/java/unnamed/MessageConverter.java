/*
 * Converts by casting the input to a protobuf-package type and returning its m() result.
 */
package unnamed;

public final class MessageConverter implements Converter2 {

    @Override
    public Object convert(final Object from) {
        return ((com.google.protobuf.public_)from).m();
    }
}
