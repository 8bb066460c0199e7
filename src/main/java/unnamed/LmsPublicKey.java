package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The field order here is version, OTS parameters, type code, tree. getEncoded writes them in the
 * same order that parse reads them.
 */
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
     * Accepts an existing key as is, a DataInputStream, a byte array, or any other InputStream.
     * Other types go to Failures3.report.
     */
    public static LmsPublicKey parse(Object obj) throws IOException {
        if (obj instanceof LmsPublicKey) {
            return (LmsPublicKey) obj;
        }
        // This check precedes the InputStream one. A DataInputStream is read only as far as the
        // key, while the generic path consumes the whole stream.
        if (obj instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) obj;
            int anInt = dataInputStream.readInt();
            // Gets the same stream, so it reads the bytes that follow the version int.
            OtsParameters hss = OtsParameters.parse(obj);
            int anInt2 = dataInputStream.readInt();
            Placement byCode = Placement.fromCode(anInt2);
            if (byCode == null) {
                IoExceptions3.throwIoException("unknown LMS type code: ", anInt2);
                return null;
            }
            // The tree has byCode.getOffset() entries, each byCode.getFlags() bytes long.
            // readFully throws if the stream ends early.
            byte[][] bArr = new byte[byCode.getOffset()][];
            for (int i = 0; i < bArr.length; i++) {
                byte[] bArr2 = new byte[byCode.getFlags()];
                dataInputStream.readFully(bArr2);
                bArr[i] = bArr2;
            }
            return new LmsPublicKey(anInt, hss, byCode, bArr);
        }
        if (obj instanceof byte[]) {
            DataInputStream dataInputStream2 = null;
            try {
                dataInputStream2 = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                LmsPublicKey lmsPublicKey = parse(dataInputStream2);
                dataInputStream2.close();
                return lmsPublicKey;
            } catch (Throwable th) {
                if (dataInputStream2 != null) {
                    dataInputStream2.close();
                }
                throw th;
            }
        }
        if (obj instanceof InputStream) {
            // Reads every remaining byte first, including any bytes after the key.
            return parse(InputStreams.readAllBytes((InputStream) obj));
        }
        Failures3.report("cannot parse ", obj);
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so subclasses never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LmsPublicKey lmsPublicKey = (LmsPublicKey) obj;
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
        // Compares tree contents, not array identity. hashCode uses deepHashCode to stay
        // consistent with this.
        return Arrays.deepEquals(this.tree, lmsPublicKey.tree);
    }

    @Override
    public byte[] getEncoded() {
        return DerBuilder.builder().appendInt(this.version).appendEncoded(this.otsParameters.getEncoded()).appendInt(this.lmsParameters.getCode()).appendTree(this.tree).build();
    }

    public int hashCode() {
        OtsParameters otsParameters = this.otsParameters;
        int result = ((this.version * 31) + (otsParameters != null ? otsParameters.hashCode() : 0)) * 31;
        Placement placement = this.lmsParameters;
        return ((result + (placement != null ? placement.hashCode() : 0)) * 31) + Arrays.deepHashCode(this.tree);
    }
}
