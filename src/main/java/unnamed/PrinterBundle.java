package unnamed;

/**
 * Data Holder for print jobs. This class consolidates the information to print a file.
 *
 */
public final class PrinterBundle {

    public final PrintData data;

    public final PrintDocumentAdapter2 pager;

    public final DataSource3 pages;

    public final PrintSettings attributes;

    /**
     * Instantiates a new printer bundle.
     *
     * @param data       the data
     * @param pager      the pager
     * @param pages      the pages
     * @param attributes the attributes
     */
    public PrinterBundle(PrintData data, PrintDocumentAdapter2 pager, DataSource3 pages, PrintSettings attributes) {
        // All four parts are required; a null argument throws before any field is set.
        data.getClass();
        pager.getClass();
        pages.getClass();
        attributes.getClass();
        this.data = data;
        this.pager = pager;
        this.pages = pages;
        this.attributes = attributes;
    }

    /**
     * Releases the pages and clears the pager.
     *
     */
    public final void reset() {
        // Pages are released before the pager is cleared; the fields keep their references
        // afterwards.
        pages.release();
        pager.clear();
    }

    public final boolean hasPager() {
        // True for a PageDrawer itself, or for a LocalSource whose drawer is non-null.
        if (this.pager instanceof LocalSource.PageDrawer) {
            return true;
        }
        return (this.pager instanceof LocalSource) && ((LocalSource) this.pager).getPageDrawer() != null;
    }

    public final boolean hasPagerTerminal() {
        if (this.pager instanceof TextLayouter) {
            // Only one level of LocalSource wrapping is checked for rich text.
            return ((TextLayouter) this.pager).isRichTextEnabled();
        }
        return (this.pager instanceof LocalSource) && (((LocalSource) this.pager).getDelegate() instanceof TextLayouter) && ((TextLayouter) ((LocalSource) this.pager).getDelegate()).isRichTextEnabled();
    }

    public final boolean hasPagerOrWrapper() {
        // True for a TextLayouter, direct or wrapped once, whether or not rich text is enabled.
        if (this.pager instanceof TextLayouter) {
            return true;
        }
        return (this.pager instanceof LocalSource) && (((LocalSource) this.pager).getDelegate() instanceof TextLayouter);
    }

    public final PrintData getData() {
        return this.data;
    }

    public final DataSource3 getPages() {
        return this.pages;
    }

    @Override
    public String toString() {
        return "PrinterBundle(data=" + this.data + ", pager=" + this.pager + ", pages=" + this.pages + ", attributes=" + this.attributes + ")";
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order with the factor 31, matching the fields
        // that equals compares.
        return (((((this.data.hashCode() * 31) + this.pager.hashCode()) * 31) + this.pages.hashCode()) * 31) + this.attributes.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal without any field comparison.
        if (this != obj) {
            if (obj instanceof PrinterBundle) {
                PrinterBundle printerBundle = (PrinterBundle) obj;
                if (!Objects2.equal(this.data, printerBundle.data)) {
                    return false;
                }
                if (!Objects2.equal(this.pager, printerBundle.pager)) {
                    return false;
                }
                if (!Objects2.equal(this.pages, printerBundle.pages)) {
                    return false;
                }
                if (!Objects2.equal(this.attributes, printerBundle.attributes)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
