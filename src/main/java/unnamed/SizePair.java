/*
 * Mutable holder for a width and a height, both zero until assigned.
 */
package unnamed;

public class SizePair {
    public int height;
    public int width;
}
