/*
 * Copies six int values and the strictMode flag from a BufferLayout into final fields at
 * construction, so later changes to the BufferLayout are not reflected. The field names differ
 * from the getters they read.
 */
package unnamed;

public class LayoutSpec
{
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final int marginStart;
    public final int marginEnd;


    public final boolean visible;
    public LayoutSpec(BufferLayout spec)
    {
        this.paddingLeft = spec.getMaxBlock();
        this.paddingTop = spec.getLevel();
        this.paddingRight = spec.getSlotBits();
        this.paddingBottom = spec.getCellSize();
        this.marginStart = spec.getMinSlots();
        this.marginEnd = spec.getBitmapWidth();
        this.visible = spec.strictMode;
    }
}
