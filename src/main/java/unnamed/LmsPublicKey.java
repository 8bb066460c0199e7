/*
 * Holds a key made of a version, OtsParameters, a Placement type and an array of byte-array tree
 * nodes. parse accepts an existing key, a DataInputStream, a byte array or an InputStream. The
 * last two are wrapped into a DataInputStream and parsed again, so every byte path ends in the
 * stream branch. getEncoded writes the four parts in the same order the stream branch reads them.
 * equals and hashCode compare the tree contents deeply, so two keys with equal but separate node
 * arrays match.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class LmsPublicKey implements Encodable {

    public final int version;
    public final OtsParameters otsParameters;
    public final Placement lmsParameters;

    public final byte[][] tree;
    public LmsPublicKey(int version, OtsParameters otsParameters, Placement lmsParameters, byte[][] tree) {
        this.version = version;
        this.otsParameters = otsParameters;
        this.lmsParameters = lmsParameters;
        this.tree = tree;
    }

    /**
     * Returns the argument itself when it is already an LmsPublicKey. Any other type is reported
     * through Failures3.report.
     */
    public static LmsPublicKey parse(Object source) throws IOException {
        if (source instanceof LmsPublicKey) {
            return (LmsPublicKey) source;
        }
        if (source instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) source;
            // The read order is fixed: an int version, the OTS parameters, an int type code, then
            // the tree nodes. OtsParameters.parse gets this same stream, so it must use up exactly
            // its own bytes before the type code is read.
            int keyVersion = dataInputStream.readInt();
            OtsParameters otsParams = OtsParameters.parse(source);
            int typeCode = dataInputStream.readInt();
            Placement lmsType = Placement.fromCode(typeCode);
            if (lmsType == null) {
                // A type code with no Placement is reported through IoExceptions3.throwIoException
                // together with the code.
                IoExceptions3.throwIoException("unknown LMS type code: ", typeCode);
                return null;
            }
            // The tree has lmsType.getOffset() entries, each lmsType.getFlags() bytes long.
            // readFully throws if the stream ends early.
            byte[][] treeNodes = new byte[lmsType.getOffset()][];
            for (int i = 0; i < treeNodes.length; i++) {
                byte[] node = new byte[lmsType.getFlags()];
                dataInputStream.readFully(node);
                treeNodes[i] = node;
            }
            return new LmsPublicKey(keyVersion, otsParams, lmsType, treeNodes);
        }
        if (source instanceof byte[]) {
            DataInputStream input = null;
            try {
                input = new DataInputStream(new ByteArrayInputStream((byte[]) source));
                // Parsing recurses into the DataInputStream branch. The stream is closed on both
                // the normal and the failing path, and the failure is rethrown.
                LmsPublicKey lmsPublicKey = parse(input);
                input.close();
                return lmsPublicKey;
            } catch (Throwable e) {
                if (input != null) {
                    input.close();
                }
                throw e;
            }
        }
        if (source instanceof InputStream) {
            // Reads the whole stream into memory and parses those bytes.
            return parse(InputStreams.readAllBytes((InputStream) source));
        }
        Failures3.report("cannot parse ", source);
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        LmsPublicKey lmsPublicKey = (LmsPublicKey) other;
        if (this.version != lmsPublicKey.version) {
            return false;
        }
        OtsParameters otsParameters = this.otsParameters;
        if (otsParameters != null ? !otsParameters.equals(lmsPublicKey.otsParameters) : lmsPublicKey.otsParameters != null) {
            return false;
        }
        Placement placement = this.lmsParameters;
        if (placement != null ? !placement.equals(lmsPublicKey.lmsParameters) : lmsPublicKey.lmsParameters != null) {
            return false;
        }
        // Fields that are null count as equal only to null. The tree is compared node by node with
        // deepEquals.
        return Arrays.deepEquals(this.tree, lmsPublicKey.tree);
    }

    @Override
    public byte[] getEncoded() {
        return DerBuilder.builder().appendInt(this.version).appendEncoded(this.otsParameters.getEncoded()).appendInt(this.lmsParameters.getCode()).appendTree(this.tree).build();
    }

    public int hashCode() {
        OtsParameters otsParameters = this.otsParameters;
        // A 31-multiplier chain over version, OTS parameters, type and deepHashCode of the tree,
        // matching the fields that equals uses.
        int result = ((this.version * 31) + (otsParameters != null ? otsParameters.hashCode() : 0)) * 31;
        Placement placement = this.lmsParameters;
        return ((result + (placement != null ? placement.hashCode() : 0)) * 31) + Arrays.deepHashCode(this.tree);
    }
}
