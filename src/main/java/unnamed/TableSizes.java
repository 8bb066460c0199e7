/*
 * Computes sizes from a page layout's width once, at construction. doubleCount is twice the width,
 * halfCount is a quarter of it, and mask is one less than twice halfCount, so a width of 16 gives
 * 32, 4 and 7.
 */
package unnamed;

public class TableSizes {
    public final PageLayout reader;
    public final ViewMetrics table;

    public final int minLength;
    public final int symbolCount;
    public final int doubleCount;
    public final int halfCount;
    public final int mask;

    public TableSizes(PageLayout reader){
        this.reader = reader;
        this.minLength = reader.getLevel();
        this.symbolCount = reader.getWidth();
        this.doubleCount = this.symbolCount << 1;
        this.halfCount = this.symbolCount >> 2;
        this.mask = (this.halfCount << 1) - 1;
        this.table = reader.getTextStyle();
    }
}
