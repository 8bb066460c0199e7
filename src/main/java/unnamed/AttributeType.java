/*
 * Defines the kinds of XML attribute declaration and turns a type name into one of them.
 */
package unnamed;

public enum AttributeType {
    UNDECLARED,
    CDATA,
    ID,
    IDREF,
    IDREFS,
    ENTITY,
    ENTITIES,
    NMTOKEN,
    NMTOKENS,
    NOTATION,
    ENUMERATION;

    private AttributeType() {
    }

    /**
     * Null and unmatched names give UNDECLARED, and matching is case-sensitive, so "cdata" falls
     * through to UNDECLARED rather than CDATA.
     */
    public static final AttributeType parse(String string) {
        if (string == null) {
            return UNDECLARED;
        }
        try {
            return valueOf(string);
        } catch (IllegalArgumentException e) {
            // Unknown names starting with '(' denote an enumerated attribute type
            if (string.trim().length() > 0 && string.trim().charAt(0) == '(') {
                return ENUMERATION;
            } else {
                return UNDECLARED;
            }
        }
    }
}
