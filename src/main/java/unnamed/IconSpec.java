/*
 * Holds one set of integer layout measurements and derives pixel sizes from them with integer
 * arithmetic. The static constants cover sizes 128, 192 and 256 at scales 1, 4 and 8, in four
 * variants each. getTotalPadding combines the width-scaled start padding with twice getHalfSize,
 * and getOuterSize adds the scale-based height on top of that. Every derived value uses int
 * division, so fractions are truncated at each step, and instances never change after
 * construction.
 */
package unnamed;

public class IconSpec
{

    /**
     * In every group of four, A and B pass width 8 and flagA 0, C and D pass width 16 and flagA 1,
     * and A and C pass flagB 3 where B and D pass 5. The four share height and paddingStart, and
     * every constant has an empty name.
     */
    public static final IconSpec SIZE128_SCALE1_A = new IconSpec("", 128, 1, 8, 160, 160, 17, 8, 20, 9, 0, 3);
    public static final IconSpec SIZE128_SCALE1_B = new IconSpec("", 128, 1, 8, 160, 160, 17, 8, 16, 9, 0, 5);
    public static final IconSpec SIZE128_SCALE1_C = new IconSpec("", 128, 1, 16, 160, 160, 12, 11, 10, 8, 1, 3);
    public static final IconSpec SIZE128_SCALE1_D = new IconSpec("", 128, 1, 16, 160, 160, 12, 11, 8, 8, 1, 5);
    public static final IconSpec SIZE128_SCALE4_A = new IconSpec("", 128, 4, 8, 56, 56, 17, 8, 28, 9, 0, 3);
    public static final IconSpec SIZE128_SCALE4_B = new IconSpec("", 128, 4, 8, 56, 56, 17, 8, 16, 9, 0, 5);
    public static final IconSpec SIZE128_SCALE4_C = new IconSpec("", 128, 4, 16, 56, 56, 12, 11, 14, 8, 1, 3);
    public static final IconSpec SIZE128_SCALE4_D = new IconSpec("", 128, 4, 16, 56, 56, 12, 11, 8, 8, 1, 5);
    public static final IconSpec SIZE128_SCALE8_A = new IconSpec("", 128, 8, 8, 48, 48, 17, 8, 48, 9, 0, 3);
    public static final IconSpec SIZE128_SCALE8_B = new IconSpec("", 128, 8, 8, 48, 48, 17, 8, 16, 9, 0, 5);
    public static final IconSpec SIZE128_SCALE8_C = new IconSpec("", 128, 8, 16, 48, 48, 12, 11, 24, 8, 1, 3);
    public static final IconSpec SIZE128_SCALE8_D = new IconSpec("", 128, 8, 16, 48, 48, 12, 11, 8, 8, 1, 5);
    public static final IconSpec SIZE192_SCALE1_A = new IconSpec("", 192, 1, 8, 240, 240, 27, 8, 30, 3, 0, 3);
    public static final IconSpec SIZE192_SCALE1_B = new IconSpec("", 192, 1, 8, 240, 240, 27, 8, 24, 3, 0, 5);
    public static final IconSpec SIZE192_SCALE1_C = new IconSpec("", 192, 1, 16, 240, 240, 18, 11, 15, 12, 1, 3);
    public static final IconSpec SIZE192_SCALE1_D = new IconSpec("", 192, 1, 16, 240, 240, 18, 11, 12, 12, 1, 5);
    public static final IconSpec SIZE192_SCALE4_A = new IconSpec("", 192, 4, 8, 84, 84, 27, 8, 42, 3, 0, 3);
    public static final IconSpec SIZE192_SCALE4_B = new IconSpec("", 192, 4, 8, 84, 84, 27, 8, 24, 3, 0, 5);
    public static final IconSpec SIZE192_SCALE4_C = new IconSpec("", 192, 4, 16, 84, 84, 18, 11, 21, 12, 1, 3);
    public static final IconSpec SIZE192_SCALE4_D = new IconSpec("", 192, 4, 16, 84, 84, 18, 11, 12, 12, 1, 5);
    public static final IconSpec SIZE192_SCALE8_A = new IconSpec("", 192, 8, 8, 72, 72, 27, 8, 72, 3, 0, 3);
    public static final IconSpec SIZE192_SCALE8_B = new IconSpec("", 192, 8, 8, 72, 72, 27, 8, 24, 3, 0, 5);
    public static final IconSpec SIZE192_SCALE8_C = new IconSpec("", 192, 8, 16, 72, 72, 18, 11, 36, 12, 1, 3);
    public static final IconSpec SIZE192_SCALE8_D = new IconSpec("", 192, 8, 16, 72, 72, 18, 11, 12, 12, 1, 5);
    public static final IconSpec SIZE256_SCALE1_A = new IconSpec("", 256, 1, 8, 320, 320, 36, 8, 40, 4, 0, 3);
    public static final IconSpec SIZE256_SCALE1_B = new IconSpec("", 256, 1, 8, 320, 320, 36, 8, 32, 4, 0, 5);
    public static final IconSpec SIZE256_SCALE1_C = new IconSpec("", 256, 1, 16, 320, 320, 25, 11, 20, 6, 1, 3);
    public static final IconSpec SIZE256_SCALE1_D = new IconSpec("", 256, 1, 16, 320, 320, 25, 11, 16, 6, 1, 5);
    public static final IconSpec SIZE256_SCALE4_A = new IconSpec("", 256, 4, 8, 116, 116, 36, 8, 58, 4, 0, 3);
    public static final IconSpec SIZE256_SCALE4_B = new IconSpec("", 256, 4, 8, 116, 116, 36, 8, 32, 4, 0, 5);
    public static final IconSpec SIZE256_SCALE4_C = new IconSpec("", 256, 4, 16, 116, 116, 25, 11, 29, 6, 1, 3);
    public static final IconSpec SIZE256_SCALE4_D = new IconSpec("", 256, 4, 16, 116, 116, 25, 11, 16, 6, 1, 5);
    public static final IconSpec SIZE256_SCALE8_A = new IconSpec("", 256, 8, 8, 96, 96, 36, 8, 96, 4, 0, 3);
    public static final IconSpec SIZE256_SCALE8_B = new IconSpec("", 256, 8, 8, 96, 96, 36, 8, 32, 4, 0, 5);
    public static final IconSpec SIZE256_SCALE8_C = new IconSpec("", 256, 8, 16, 96, 96, 25, 11, 48, 6, 1, 3);
    public static final IconSpec SIZE256_SCALE8_D = new IconSpec("", 256, 8, 16, 96, 96, 25, 11, 16, 6, 1, 5);
    /**
     * Every field below is public and final and is set only by the constructor, so instances can
     * be shared freely.
     */
    public final int height;
    public final int iconGap;

    public final int iconSize;

    public final int labelOffset;
    public final int paddingStart;
    public final int paddingTop;

    public final int width;
    public final String name;
 
    public final int size;
 
    public final int scale;

    public final int flagA;
    public final int flagB;

    /**
     * Arguments are stored exactly as given, with no range checks, so a zero scale only fails
     * later when getRatio divides by it.
     */
    public IconSpec(String name,int size, int scale,
                              int width, int height,
                              int paddingStart, int paddingTop,
                              int iconSize, int iconGap, int labelOffset,
                              int flagA, int flagB) {
        this.size = size;
     this.name=name;
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.iconSize = iconSize;
        this.iconGap = iconGap;
        this.labelOffset = labelOffset;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public String getName() {
        return name;
    }

    /**
     * For SIZE128_SCALE1_A the ratio is 8/1 = 8, so 160/8 = 20 and scaleForWidth(20) = 20;
     * getHalfSize is 16, shifted left to 32, giving 52. For SIZE128_SCALE4_C it is 56/4 = 14, then
     * 28, plus 32, giving 60.
     */
    public int getTotalPadding() {
        return scaleForWidth(paddingStart / getRatio()) + (getHalfSize() << 1);
    }

    /**
     * Continuing SIZE128_SCALE1_A, scaleForDensity(160) = 20, so the result is 52 + 20 = 72.
     */
    public int getOuterSize() {
        return getTotalPadding() + scaleForDensity(height);
    }


    /**
     * Multiplies before dividing by 8 so truncation happens once, e.g. 84 at scale 4 gives 336/8 =
     * 42; very large values can overflow int before the division.
     */
    public int scaleForDensity(int value) {
        return value * scale / 8;
    }
    /**
     * Same shape as scaleForDensity but uses width as the multiplier, e.g. 14 with width 16 gives
     * 224/8 = 28.
     */
    public int scaleForWidth(int value) {
        return value * width / 8;
    }
    /**
     * Returns size divided by 8, so 128, 192 and 256 give 16, 24 and 32.
     */
    public int getHalfSize() {
        return size / 8;
    }
    /**
     * 计算宽度与缩放因子的比例关系
     *
     * @return 返回宽度比例系数
     */
    public int getRatio() {
        // Integer division, e.g. width 16 at scale 4 gives 4 and width 8 at scale 8 gives 1; a
        // scale of 0 throws ArithmeticException.
        return width / scale;
    }
}
