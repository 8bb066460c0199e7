/*
 * Encodes the message as a compound node in a six-slot writer: the constant one, three empty
 * slots, value, and then optionalValue only when it is set.
 */
package unnamed;

import java.math.BigInteger;

public class DhKeyMessage extends BaseMessage {

    public static final BigInteger ONE = BigInteger.valueOf(1);

    public BigInteger value;

    /**
     * Optional.
     */
    public BigInteger optionalValue;

    @Override
    public EncodableObject buildMessage() {
        ProtoWriter2 data = new ProtoWriter2(6);
        data.add(new Ints(ONE));
        data.add(null);
        data.add(null);
        data.add(null);
        data.add(new Ints(value));
        // When optionalValue is null, only five entries are added to the six-slot writer.
        if (optionalValue != null) {
            data.add(new Ints(optionalValue));
        }
        return new CompoundDataNode(data);
    }
}
