/*
 * Writes its elements as one tagged value with tag 49 and reports its encoded size as a fixed base
 * plus each child's full tagged length.
 */
package unnamed;

import java.io.IOException;

public class ComposedNode extends Asn1Set {
    public ComposedNode() {
    }

    public ComposedNode(boolean replaceSetElements, SourceProvider[] elements) {
        super(replaceSetElements, elements);
    }

    public ComposedNode(ElementList elements) {
        super(elements, false);
    }

    @Override
    public void encode(AsnWriter out, boolean constructed) throws IOException {
        out.writeTagged(constructed, 49, this.elements);
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The base is 3, or 4 when the tag is counted; for example, withTag and children of 5 and
        // 7 bytes give 4 + 5 + 7 = 16.
        int length = 3;
        if (withTag) {
            length = 3 + 1;
        }
        int i = 0;
        for (int length2 = this.elements.length; i < length2; i++) {
            length += this.elements[i].getSource().encodedLength(true);
        }
        return length;
    }
}
