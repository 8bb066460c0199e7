package unnamed;

public class TreeKeyUtil {

    public static KeyTree createTree(TokenKind params, TokenType2 keyType, int index, byte[] I, byte[] masterSecret) {
        if (masterSecret != null && masterSecret.length >= params.getFlags()) {
            // The tree size is 2 to the power of offset; an offset of 5 gives 32.
            int diff = 1 << params.getOffset();
            return new KeyTree(params, keyType, index, I, diff, masterSecret);
        }
        // A null or too-short seed goes to ArgumentErrors7.fail; null is returned only if that
        // call returns.
        ArgumentErrors7.fail("root seed is less than ", params.getFlags());
        return null;
    }

    public static LmsPublicKey finalizeResult(DigestWrapper initializer) {
        SignaturePart l = SignatureParts.create(initializer.getParams(), initializer.finishDigest(), initializer.getSalt());
        return new LmsPublicKey(initializer.getParams().getIndex(), l, initializer.getEngine(), initializer.getKeys());
    }

    public static LmsPublicKey computeFromBytes(KeyTree treeContext, byte[] I) {
        DigestWrapper DW = treeContext.getSalt();
        DW.update(I, 0, I.length);
        return finalizeResult(DW);
    }
}
