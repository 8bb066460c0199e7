/*
 * ASN.1 tag classes, each keyed by the top two bits of an identifier byte.
 */
package unnamed;

public enum TagClass
{
    UNIVERSAL(0),
    APPLICATION(64),
    CONTEXT_SPECIFIC(128),
    PRIVATE(192);

    public int value;

    private TagClass(int value)
    {
        this.value = value;
    }

    public static TagClass fromByte(byte val)
    {
        // Masking with 0xC0 keeps only bits 7 and 6, which gives 0, 64, 128 or 192, all of them
        // listed. Example: 0xA0 masks to 0x80, which is CONTEXT_SPECIFIC.
        int tagClass = val & 0xC0;

        for(TagClass tc : TagClass.values())
        {
            if(tc.value == tagClass)
            {
                return tc;
            }
        }

        // Cannot be reached for any byte, since every masked value matches a constant.
        throw new IllegalStateException("Could not parse ASN.1 Tag Class (should be impossible)");
    }

    public int getValue()
    {
        return value;
    }
}
