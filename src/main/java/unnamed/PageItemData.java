package unnamed;

/**
 * One page of the print preview: the page at index of pages, shown width pixels wide between its
 * start and end margins. The first page's start margin and the last page's end margin are the
 * list's outer gap.
 */
public final class PageItemData {
    public final int sourceId;
    public final PrintPages pages;
    public final int index;
    public final int width;
    public int marginStart;
    public int marginEnd;

    public PageItemData(int sourceId, PrintPages pages, int index, int width, int marginStart, int marginEnd) {
        this.sourceId = sourceId;
        this.pages = pages;
        this.index = index;
        this.width = width;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    public final void setStartGap(int gap) {
        this.marginStart = gap;
    }

    public final void setEndGap(int gap) {
        this.marginEnd = gap;
    }
}
