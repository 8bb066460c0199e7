/*
 * Builds a composite element from a six-slot list: the constant one, three null entries, then
 * second and, only when first is set, first, each number wrapped as an ObjectId.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerPayload extends EncodableKey {

    public static final BigInteger ONE = BigInteger.valueOf(1);
    public BigInteger second;
    public BigInteger first;

    @Override
    public Asn1Primitive getSource() {
        ElementList vec = new ElementList(6);
        vec.add(new ObjectId(ONE));
        vec.add(null);
        vec.add(null);
        vec.add(null);
        vec.add(new ObjectId(this.second));
        if (this.first != null) {
            vec.add(new ObjectId(this.first));
        }

        return new CompositeElement(vec);
    }

}
