/*
 * Base for attribute-value pairs that carry an AvPairType identifier and an optional value of type
 * T, leaving serialization to subclasses through writeTo on a Buffer.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public abstract class AvPair<T> {
    public AvPairType avId;
    public T value;

    public abstract void writeTo(Buffer<?> buffer);

    public AvPair(AvPairType avId) {
        this.avId = avId;
    }

    public AvPair(AvPairType avId, T value) {
        this.avId = avId;
        this.value = value;
    }

    public AvPairType getAvId() {
        return this.avId;
    }

    public T getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Calls name() on avId, so a pair whose avId is null throws NullPointerException here.
        return "AvPair{avId=" + this.avId.name() + ", value=" + this.value + '}';
    }
}
