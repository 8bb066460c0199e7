package unnamed;

public final class AttrIds2 {
    /**
     * Generated resource ID. It must match this build's resources.
     */
    public static int themeAttrId = 0x7f0401de;
}
