/*
 * Holds mutable static integer resource identifiers: one theme attribute id and six attribute ids
 * that other code reads.
 */
package unnamed;

public final class AttrIds2 {
    public static int themeAttrId = 0x7f0401de;

    public static int attr2018 = 0x7f010032;
    public static int attr2019 = 0x7f010033;
    public static int attr2020 = 0x7f010034;
    public static int attr2021 = 0x7f010035;
    public static int attr2022 = 0x7f010036;
    public static int attr2023 = 0x7f010037;

    public AttrIds2() {
        super();
    }
}
