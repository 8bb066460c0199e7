package unnamed;

public final class PrimitiveTagDecoder extends k3 {

    public final jn5 break__2;

    /**
     * The nbt argument goes to the superclass and is also kept for J().
     */
    public PrimitiveTagDecoder(mm5 nbtCodec, jn5 nbt, String property) {
        super(nbtCodec, nbt, property, null);
        this.break__2 = nbt;
        // Pushes the only tag that w() accepts.
        n("primitive");
    }

    @Override
    public jn5 J() {
        return break__2;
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
