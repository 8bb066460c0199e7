/*
 * Callback interface for visiting the parts of a parsed field: tagged bytes to skip, frames,
 * metadata and attributes. NONE is a shared Companion.NoOp. It returns true from every boolean
 * method, and its skipBytes still advances the reader past the given bytes so that reading can
 * continue.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface FieldVisitor {
    /**
     * NoOp consumes exactly length bytes from reader and ignores tag and small.
     */
    boolean skipBytes(int tag, BufferedSource4 reader, int length, boolean small);

    void visitFrame(int type, Frame frame);

    boolean visitMetadata(int visibility, List<Attribute> attributes);

    boolean visitAttributes(int visibility, List<Attribute> attributes, boolean isDeprecated);

    /**
     * Kotlin-style companion holder, exposed as a constant on the interface.
     */
    Companion Companion = FieldVisitor.Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        /** Accepts everything; skipBytes consumes the given number of bytes from the reader. */
        public static final class NoOp implements FieldVisitor {

            @Override
            public boolean skipBytes(int tag, BufferedSource4 reader, int length, boolean small) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                // length is widened to long for the reader's skip call.
                reader.skip((long)length);
                return true;
            }

            @Override
            public void visitFrame(int type, Frame frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
            }

            @Override
            public boolean visitMetadata(int visibility, List<Attribute> attributes) {
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                return true;
            }

            @Override
            public boolean visitAttributes(int visibility, List<Attribute> attributes, boolean isDeprecated) {
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                return true;
            }
        }
    }

    /**
     * NoOp holds no state, so this one shared object can serve every caller.
     */
    FieldVisitor NONE = (FieldVisitor)(new Companion.NoOp());
}
