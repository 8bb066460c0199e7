/*
 * Builds a fixed set of four descriptors from the companions of UnsignedInt, LongId, UnsignedByte
 * and UnsignedShort, and offers two tests on a ParameterizedElement. Both tests first require
 * isInline(): one then checks membership in the set, the other compares the element with
 * InlineClasses.getInlineClasses() through intOperand.areEqual.
 */
package unnamed;

import java.util.Set;

public final class InlineFunctionsKt {
    public static final Set<ParameterizedElement> inlineModifiers;

    static {
        // Built once when the class loads; membership in isInlineModifier depends on the equals of
        // ParameterizedElement.
        inlineModifiers = normalizeFontPath.setOf(new ParameterizedElement[]{
                DescriptorBuilder.forUnsignedInt(UnsignedInt.Companion).build(),
                DescriptorBuilder.forLongId(LongId.Companion).build(),
                DescriptorBuilder.forUByte(UnsignedByte.Companion).build(),
                DescriptorBuilder.forUShort(UnsignedShort.Companion).build()});
    }

    public static final boolean isInlineModifier(ParameterizedElement sg) {
        return sg.isInline() && inlineModifiers.contains(sg);
    }

    public static final boolean isInlineMatching(ParameterizedElement sg) {
        return sg.isInline() && intOperand.areEqual(sg, InlineClasses.getInlineClasses());
    }
}
