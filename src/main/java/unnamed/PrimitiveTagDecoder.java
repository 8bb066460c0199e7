/*
 * Decoder over a single jn5 value that accepts only the tag "primitive", which the constructor
 * pushes through n. w returns the stored value for that tag and otherwise calls cfb.for__4 with an
 * error message.
 */
package unnamed;

public final class PrimitiveTagDecoder extends k3 {

    public final jn5 value;

    public PrimitiveTagDecoder(mm5 nbtCodec, jn5 nbt, String property) {
        super(nbtCodec, nbt, property, null);
        this.value = nbt;
        n("primitive");
    }

    @Override
    public jn5 J() {
        return value;
    }

    @Override
    public int throws__2(sg9 descriptor) {
        return 0;
    }

    @Override
    public jn5 w(String tag) {
        // Only the single pushed "primitive" tag is valid for this input.
        if (tag == "primitive") {
            return J();
        } else {
            cfb.for__4("This input can only handle primitives with 'primitive' tag");
            return null;
        }
    }
}
