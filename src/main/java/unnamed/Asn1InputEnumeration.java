/*
 * Walks a DER encoding one object at a time as an Enumeration, keeping one object read ahead in
 * pending so hasMoreElements never has to read. The constructor reads the first object, and each
 * nextElement hands back the held object and then reads the next; a null from the reader marks the
 * end.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1ParsingException;

public class Asn1InputEnumeration implements Enumeration {
    public DerInputStream reader;
    public Object pending;

    public Asn1InputEnumeration(byte[] encoding, int limit) {
        this.reader = new DerInputStream(encoding, true, limit);
        this.pending = this.readObject();
    }

    /**
     * Turns an IOException from the reader into the unchecked ASN1ParsingException, because
     * Enumeration methods cannot throw checked exceptions.
     */
    public final Object readObject() {
        try {
            return this.reader.readObject();
        } catch (IOException e) {
            throw new ASN1ParsingException("malformed ASN.1: " + e, e);
        }
    }

    @Override
    public boolean hasMoreElements() {
        return this.pending != null;
    }

    @Override
    public Object nextElement() {
        Object object = this.pending;
        if (object != null) {
            this.pending = this.readObject();
            return object;
        } else {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
    }
}
