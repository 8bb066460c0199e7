/*
 * Holds two kinds of integer tables, single int fields and int arrays. All are public static and
 * none is final, so any code can reassign a field or overwrite an array element, and every reader
 * sees the change. No method reads them here; their meaning lies entirely with the code that uses
 * them.
 */
package unnamed;

public final class ResourceIds16 {
    /**
     * Scalar values repeat across names (0 appears for attrCase, attrConst, attrExtends and
     * others), so a value cannot be mapped back to one field; they range from 0 to 35.
     */
    public static int attrA = 27;
    public static int attrAbstract = 2;
    public static int attrB = 28;
    public static int attrBreak = 4;
    public static int attrC = 29;
    public static int attrCase = 0;
    public static int attrCatch = 5;
    public static int attrConst = 0;
    public static int attrContinue = 3;
    public static int attrD = 30;
    public static int attrE = 31;
    public static int attrElse = 1;
    public static int attrExtends = 0;
    public static int attrF = 32;
    public static int attrFinal = 1;
    public static int attrG = 33;
    public static int attrGoto = 2;
    public static int attrH = 34;
    public static int attrI = 35;
    public static int attrImplements = 3;
    public static int attrImport = 5;
    public static int attrInterface = 0;
    public static int attrL = 0;
    public static int attrLowerA = 1;
    public static int attrLowerA0 = 4;
    public static int attrLowerB = 2;
    public static int attrLowerB0 = 5;
    public static int attrLowerC = 3;
    public static int attrLowerC0 = 6;
    public static int attrLowerD = 4;
    public static int attrLowerE = 5;
    public static int attrLowerE0 = 0;
    public static int attrLowerF = 6;
    public static int attrLowerF0 = 1;
    public static int attrLowerG = 7;
    public static int attrLowerG0 = 2;
    public static int attrLowerH = 8;
    public static int attrLowerH0 = 3;
    public static int attrLowerI = 9;
    public static int attrLowerI0 = 4;
    public static int attrLowerJ = 10;
    public static int attrLowerJ0 = 5;
    public static int attrLowerK = 11;
    public static int attrLowerK0 = 6;
    public static int attrLowerL = 12;
    public static int attrLowerL0 = 7;
    public static int attrLowerM = 13;
    public static int attrLowerM0 = 8;
    public static int attrLowerN = 14;
    public static int attrLowerN0 = 9;
    public static int attrLowerO = 15;
    public static int attrLowerP = 16;
    public static int attrLowerP0 = 0;
    public static int attrLowerQ = 17;
    public static int attrLowerQ0 = 1;
    public static int attrLowerR = 18;
    public static int attrLowerR0 = 2;
    public static int attrLowerS = 19;
    public static int attrLowerS0 = 3;
    public static int attrLowerT = 20;
    public static int attrLowerT0 = 4;
    public static int attrLowerU = 21;
    public static int attrLowerU0 = 5;
    public static int attrLowerV = 22;
    public static int attrLowerV0 = 6;
    public static int attrLowerW = 23;
    public static int attrLowerW0 = 7;
    public static int attrLowerX = 24;
    public static int attrLowerX0 = 8;
    public static int attrLowerY = 25;
    public static int attrLowerY0 = 9;
    public static int attrLowerZ = 26;
    public static int attrM = 1;
    public static int attrN = 2;
    public static int attrNative = 6;
    public static int attrNew = 0;
    public static int attrO = 3;
    public static int attrPackage = 0;
    public static int attrPrivate = 1;
    public static int attrProtected = 1;
    public static int attrPublic = 7;
    public static int attrQ = 1;
    public static int attrR = 2;
    public static int attrReturn = 8;
    public static int attrStatic = 9;
    public static int attrStrictfp = 4;
    public static int attrSuper = 2;
    public static int attrSwitch = 10;
    public static int attrSynchronized = 0;
    public static int attrT = 2;
    public static int attrThis = 3;
    public static int attrThrow = 3;
    public static int attrThrows = 11;
    public static int attrTransient = 2;
    public static int attrU = 3;
    public static int attrWhile = 4;
    public static int attrX = 1;
    public static int attrY = 2;
    public static int attrZ = 3;
    /**
     * Every array lists its values in ascending order, with any eight-digit values ahead of the
     * ten-digit ones; A has one of each.
     */
    public static int[] attrsGroupA = {16843534, 2130969970};
    public static int[] attrsGroupB = {16843247, 16843248, 16843249, 2130969153, 2130970103, 2130970104};
    /**
     * Twelve entries: six consecutive eight-digit values followed by six ten-digit ones.
     */
    public static int[] attrsGroupC = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969146, 2130969147,
            2130969148, 2130969152, 2130969827, 2130969898};
    /**
     * D holds only 2130970350, which is also the last entry of E; F equals E without that final
     * entry, so the three tables overlap.
     */
    public static int[] attrsGroupD = {2130970350};
    public static int[] attrsGroupE = {16842930, 16843256, 2130969218, 2130969219, 2130970350};
    public static int[] attrsGroupF = {16842930, 16843256, 2130969218, 2130969219};
    /**
     * G is the largest table at 36 entries: 16 eight-digit values, then 20 ten-digit ones.
     */
    public static int[] attrsGroupG = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968708, 2130968710,
            2130969140, 2130969143, 2130969202, 2130969204, 2130969365, 2130969417, 2130969426, 2130969464, 2130969497,
            2130969516, 2130969844, 2130969880, 2130969969, 2130969998, 2130970019, 2130970102, 2130970261, 2130970376};
    public static int[] attrsGroupH = {16842994, 16843049, 16843050, 2130968709};
    public static int[] attrsGroupI = {16842994, 16843049, 16843050, 2130968709};
    /**
     * J has one eight-digit value and two ten-digit ones; K has two of each.
     */
    public static int[] attrsGroupJ = {16843239, 2130969456, 2130969845};
    public static int[] attrsGroupK = {16843039, 16843040, 2130969703, 2130969708};
    /**
     * L holds seventeen ten-digit values, including the consecutive run 2130969899 to 2130969908.
     */
    public static int[] attrsGroupL = {2130968857, 2130969149, 2130969190, 2130969195, 2130969899, 2130969900, 2130969901,
            2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969967, 2130970108,
            2130970109};
    /**
     * M has seven entries, two eight-digit ones followed by five ten-digit ones.
     */
    public static int[] attrsGroupM = {16842994, 16843062, 2130968703, 2130969755, 2130969966, 2130970007, 2130970346};
    /**
     * N and O are identical ten-entry arrays. N extends B by inserting 16843627 and 16843628 after
     * B's eight-digit values and appending 2130970112 and 2130970113.
     */
    public static int[] attrsGroupN = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969153, 2130970103, 2130970104,
            2130970112, 2130970113};
    public static int[] attrsGroupO = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969153, 2130970103, 2130970104,
            2130970112, 2130970113};
}
