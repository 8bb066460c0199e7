/*
 * Attribute-value pair of type MsvAvEOL carrying no value; writeTo writes its id and then 0
 * through the same buffer method.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class MsvAvEol extends AvPair<Void> {
    public MsvAvEol() {
        super(AvPairId.MsvAvEOL);
    }

    public AvPair<Void> writeEol(
            Buffer<?> buffer) {
        buffer.synchronized__2();
        return this;
    }

    @Override
    public void writeTo(Buffer<?> buffer) {
        buffer.static__2((int) avId.getValue());
        buffer.static__2(0);
    }
}
