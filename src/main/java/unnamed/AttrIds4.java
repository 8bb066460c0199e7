/*
 * Holds a fixed table of int ids as public static fields, each set once in the static initializer
 * that runs when the class is first used. Callers read a field by name; the class has no methods
 * and no other state.
 */
package unnamed;

/**
 * Each value is the decimal form of the hex digits in its field's name: attr7f0404be is
 * 0x7F0404BE, which is 2130969790. Keep the name and value in step when editing a line.
 */
public final class AttrIds4 {
    /**
     * The fields are not final, so they are not compile-time constants: reads are not inlined into
     * other classes, they cannot serve as switch case labels, and any code may assign a new value
     * after initialization.
     */
    public static int attr7f0404be;
    public static int attr7f0404a0;
    public static int attr7f0404c0;
    public static int attr7f040192;
    public static int attr7f0404c4;
    public static int attr7f04013d;
    public static int attr7f040199;
    public static int attr7f04019b;
    public static int attr7f0401e8;
    public static int attr7f0404ae;
    public static int attr7f0404d4;
    public static int attr7f040440;
    public static int attr7f0404e6;
    public static int attr7f040164;
    public static int attr7f040448;
    public static int attr7f040577;
    public static int attr7f04026e;
    public static int attr7f04044b;
    public static int attr7f040091;
    public static int attr7f040582;
    public static int attr7f040182;
    public static int attr7f0405a9;
    public static int attr7f0405d6;
    public static int attr7f0404b8;
    public static int attr7f040304;
    public static int attr7f0404bc;
    public static int attr7f0404b4;
    public static int attr7f0405d7;
    public static int attr7f0405d8;
    public static int attr7f0405d9;
    public static int attr7f0405da;
    public static int attr7f0405db;
    public static int attr7f040376;
    public static int attr7f0400b6;
    public static int attr7f0405dc;
    public static int attr7f04061b;
    public static int attr7f040455;
    public static int attr7f04045c;
    public static int attr7f0404b6;
    public static int attr7f040377;
    public static int attr7f04062c;
    public static int attr7f040647;
    public static int attr7f04042e;
    public static int attr7f040656;
    public static int attr7f04042f;
    public static int attr7f0404b1;
    public static int attr7f04026f;
    public static int attr7f040431;
    public static int attr7f0404bd;
    public static int attr7f040669;
    public static int attr7f040184;
    public static int attr7f040270;
    public static int attr7f040432;
    public static int attr7f0404b7;
    public static int attr7f0400e4;
    public static int attr7f040709;
    public static int attr7f0404b2;
    public static int attr7f0402fc;

    static {
        // Assignment order has no effect, since no value depends on another field.
        attr7f0404be = 2130969790;
        attr7f0404a0 = 2130969760;
        attr7f0404c0 = 2130969792;
        attr7f040192 = 2130968978;
        attr7f0404c4 = 2130969796;
        attr7f04013d = 2130968893;
        attr7f040199 = 2130968985;
        attr7f04019b = 2130968987;
        attr7f0401e8 = 2130969064;
        attr7f0404ae = 2130969774;
        attr7f0404d4 = 2130969812;
        attr7f040440 = 2130969664;
        attr7f0404e6 = 2130969830;
        attr7f040164 = 2130968932;
        attr7f040448 = 2130969672;
        attr7f040577 = 2130969975;
        attr7f04026e = 2130969198;
        attr7f04044b = 2130969675;
        attr7f040091 = 2130968721;
        attr7f040582 = 2130969986;
        attr7f040182 = 2130968962;
        attr7f0405a9 = 2130970025;
        attr7f0405d6 = 2130970070;
        attr7f0404b8 = 2130969784;
        attr7f040304 = 2130969348;
        attr7f0404bc = 2130969788;
        attr7f0404b4 = 2130969780;
        // These five fields, with attr7f0405d6 and attr7f0405dc, form one run of consecutive ids,
        // 2130970070 through 2130970076, though attr7f0405dc is assigned after two unrelated
        // fields.
        attr7f0405d7 = 2130970071;
        attr7f0405d8 = 2130970072;
        attr7f0405d9 = 2130970073;
        attr7f0405da = 2130970074;
        attr7f0405db = 2130970075;
        attr7f040376 = 2130969462;
        attr7f0400b6 = 2130968758;
        attr7f0405dc = 2130970076;
        attr7f04061b = 2130970139;
        attr7f040455 = 2130969685;
        attr7f04045c = 2130969692;
        attr7f0404b6 = 2130969782;
        attr7f040377 = 2130969463;
        attr7f04062c = 2130970156;
        attr7f040647 = 2130970183;
        attr7f04042e = 2130969646;
        attr7f040656 = 2130970198;
        attr7f04042f = 2130969647;
        attr7f0404b1 = 2130969777;
        attr7f04026f = 2130969199;
        attr7f040431 = 2130969649;
        attr7f0404bd = 2130969789;
        attr7f040669 = 2130970217;
        attr7f040184 = 2130968964;
        attr7f040270 = 2130969200;
        attr7f040432 = 2130969650;
        attr7f0404b7 = 2130969783;
        attr7f0400e4 = 2130968804;
        // The largest value in the table, 0x7F040709 = 2130970377; the smallest is attr7f040091 at
        // 2130968721, so every id lies in that span.
        attr7f040709 = 2130970377;
        attr7f0404b2 = 2130969778;
        // A field left out of this block would keep the default value 0.
        attr7f0402fc = 2130969340;
    }
}
