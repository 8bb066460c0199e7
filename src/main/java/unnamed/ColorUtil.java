package unnamed;

public abstract class ColorUtil {
    /*
for color helper stuff
 */




     // replaces the alpha channel of an ARGB color
     public static int withAlpha(int color, int alpha) {
         // Only the low 8 bits of alpha survive the shift. For example, color 0xFF336699 with
         // alpha 0x80 gives 0x80336699.
         return (color&0xffffff) | (alpha<<24);
    }
}
