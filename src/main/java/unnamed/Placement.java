/*
 * A fixed set of twenty placement constants, each with a unique code from 5 to 24, a flags value,
 * an offset and an object identifier. Leading and trailing entries use the first identifier, and
 * center and edge entries use the second. Leading and center use flags 32, while trailing and edge
 * use flags 24. Within each group of five, offsets step from 5 to 25 in steps of 5. byCode maps
 * each code back to its constant so that fromCode can look it up.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Placement {
    public static final Placement leadingSmall = new Placement(5, 32, 5, NistOids.nistHashArc1);
    public static final Placement leadingMedium = new Placement(6, 32, 10, NistOids.nistHashArc1);
    public static final Placement leadingLarge = new Placement(7, 32, 15, NistOids.nistHashArc1);
    public static final Placement leadingXLarge = new Placement(8, 32, 20, NistOids.nistHashArc1);
    public static final Placement leadingXXLarge = new Placement(9, 32, 25, NistOids.nistHashArc1);
    public static final Placement trailingSmall = new Placement(10, 24, 5, NistOids.nistHashArc1);
    public static final Placement trailingMedium = new Placement(11, 24, 10, NistOids.nistHashArc1);
    public static final Placement trailingLarge = new Placement(12, 24, 15, NistOids.nistHashArc1);
    public static final Placement trailingXLarge = new Placement(13, 24, 20, NistOids.nistHashArc1);
    public static final Placement trailingXXLarge = new Placement(14, 24, 25, NistOids.nistHashArc1);

    public static final Placement centerSmall = new Placement(15, 32, 5, NistOids.nistHashArc18);
    public static final Placement centerMedium = new Placement(16, 32, 10, NistOids.nistHashArc18);
    public static final Placement centerLarge = new Placement(17, 32, 15, NistOids.nistHashArc18);
    public static final Placement centerXLarge = new Placement(18, 32, 20, NistOids.nistHashArc18);
    public static final Placement centerXXLarge = new Placement(19, 32, 25, NistOids.nistHashArc18);
    public static final Placement edgeSmall = new Placement(20, 24, 5, NistOids.nistHashArc18);
    public static final Placement edgeMedium = new Placement(21, 24, 10, NistOids.nistHashArc18);
    public static final Placement edgeLarge = new Placement(22, 24, 15, NistOids.nistHashArc18);
    public static final Placement edgeXLarge = new Placement(23, 24, 20, NistOids.nistHashArc18);
    public static final Placement edgeXXLarge = new Placement(24, 24, 25, NistOids.nistHashArc18);

    /**
     * The code is boxed to an Integer key. Any code outside 5 to 24 returns null.
     */
    public static Placement fromCode(int code) {
        return byCode.get(code);
    }

    public static int codeOf(Placement it) {
        return it.code;
    }

    /**
     * Static fields initialize in textual order, so this map must stay below the twenty constants.
     * Moved above them, the array would hold nulls and codeOf would throw NullPointerException
     * during class initialization.
     */
    public static Map<Object, Placement> byCode = new HashMap<Object, Placement>() {
        {
            // A new constant is only found by fromCode if it is added to this array. A repeated
            // code would overwrite the earlier entry.
            for (Placement it : new Placement[]{leadingSmall, leadingMedium, leadingLarge, leadingXLarge, leadingXXLarge, trailingSmall, trailingMedium, trailingLarge, trailingXLarge, trailingXXLarge, centerSmall, centerMedium, centerLarge, centerXLarge, centerXXLarge, edgeSmall, edgeMedium, edgeLarge, edgeXLarge, edgeXXLarge}) {
                put(Placement.codeOf(it), it);
            }
        }
    };

    public final int code;
    public final int flags;
    public final int offset;
    public final ObjectId resources;

    public Placement(int code, int flags, int offset, ObjectId resources) {
        super();
        this.code = code;
        this.flags = flags;
        this.offset = offset;
        this.resources = resources;
    }

    public int getFlags() {
        return flags;
    }

    public int getCode() {
        return code;
    }

    public ObjectId getResources() {
        return resources;
    }

    public int getOffset() {
        return offset;
    }
}
