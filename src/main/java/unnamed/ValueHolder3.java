/*
 * Pairs an IntegerValue with a ValueType and converts to and from a positional encoding: item 0 is
 * the value and item 1 the type, written back in that order by canonicalize.
 */
package unnamed;

/**
 * Holds an integer value together with a {@link ValueType}.
 */
public class ValueHolder3 extends BaseMessage {

    public static final ValueHolder3 from(Object source) {
        ValueHolder3 tg;
        // An existing holder is returned as is, null stays null, and anything else is wrapped in a
        // Reader2 and decoded.
        if (source instanceof ValueHolder3) {
            tg = (ValueHolder3) source;
        } else tg = source == null ? null : new ValueHolder3(Reader2.wrap(source));
        return tg;
    }

    public final IntegerValue value;

    public final ValueType type;

    public ValueHolder3(ValueType type) {
        this.value = IntegerValue.EMPTY;
        this.type = type;
    }

    public ValueHolder3(Reader2 source) {
        this.value = IntegerValue.of(source.getItem(0));
        this.type = ValueType.decode(source.getItem(1));
    }

    @Override
    public EncodableObject canonicalize() {
        ProtoWriter2 writer = new ProtoWriter2();
        writer.write(value);
        writer.write(type);
        return new EncodedSequence(writer);
    }

    public ValueType getType() {
        return type;
    }
}
