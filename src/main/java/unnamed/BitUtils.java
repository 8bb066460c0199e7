/*
 * Masks an int down to its low four bits; for example, 0x3A gives 0xA.
 */
package unnamed;

public class BitUtils {
	
    public static int lowNibble(int type) {
        return type & 0xf;
    }

}
