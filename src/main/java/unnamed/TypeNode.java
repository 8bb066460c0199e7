/*
 * Describes one level by a kind code (0 root, 1 array, 2 object), a depth and an element index,
 * while subclasses supply the key for object levels. toString renders the level as one path step:
 * a slash for the root, a bracketed index for arrays and a braced, quoted and escaped key for
 * objects.
 */
package unnamed;

/*  Position inside a nested root / array / object structure.  */
public abstract class TypeNode {
    public int kind;
    /**
     * Can be negative; getIndex clamps it to zero for reporting.
     */
    public int index;
    public int depth;

    public String getKindName() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Any other kind code is reported as a question mark.
                    return "?";
                } else {
                    return "Object";
                }
            } else {
                return "Array";
            }
        } else {
            return "root";
        }
    }

    public final int getDepth() {
        return this.depth;
    }

    public final boolean isArray() {
        return this.kind == 1;
    }

    public final int getIndex() {
        int index = this.index;
        // A negative index is reported as 0, so -1 reads as 0.
        if (index < 0) {
            index = 0;
        }

        return index;
    }

    public final int getNextIndex() {
        // Unlike getIndex, the raw index is used without clamping: -1 gives 0 and 2 gives 3.
        return index + 1;
    }

    public final boolean isObject() {
        return this.kind == 2;
    }

    public final boolean isRoot() {
        return this.kind == 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Object levels print the key in quotes with escapes applied, or {?} when no key
                // is known.
                sb.append('{');
                String key = this.getKey();
                if (key != null) {
                    sb.append('"');
                    StringEscapes.escapeInto(sb, key);
                    sb.append('"');
                } else {
                    sb.append('?');
                }
                sb.append('}');
            } else {
                sb.append('[');
                // Arrays print the clamped index, e.g. index 3 gives [3].
                sb.append(this.getIndex());
                sb.append(']');
            }
        } else {
            sb.append("/");
        }
        return sb.toString();
    }

    public abstract String getKey();
}
