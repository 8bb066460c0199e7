/*
 * Creates Transports for an event name, but only for encodings in the supported set. Each
 * transport gets the shared TransportContext and EncoderRegistry given at construction.
 */
package unnamed;

import java.util.Set;

public final class EncodingTransportFactory implements r3b {
    public final Set<Encoding> supportedEncodings;
    public final TransportContext transport;
    public final EncoderRegistry encoderRegistry;

    public EncodingTransportFactory(Set<Encoding> supportedEncodings, TransportContext transport, EncoderRegistry encoderRegistry) {
        this.supportedEncodings = supportedEncodings;
        this.transport = transport;
        this.encoderRegistry = encoderRegistry;
    }

    @Override
    public <T> Transport<T> createTransport(String eventName, Class<T> clazz, Encoding encoding, Transformer7<T, byte[]> transformer) {
        // Membership is tested with Set.contains, so it depends on Encoding's equals and hashCode.
        if (this.supportedEncodings.contains(encoding)) {
            return new EncodingTransport<>(this.transport, eventName, encoding, transformer, this.encoderRegistry);
        } else {
            // Reports the rejected encoding together with the supported set. The null return is
            // reached only if throwFormatted returns.
            ErrorThrower.throwFormatted("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings);
            return null;
        }
    }
}
