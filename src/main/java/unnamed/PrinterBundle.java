package unnamed;

/**
 * Data Holder for print jobs. This class consolidates the information to print a file.
 *
 */
public final class PrinterBundle {

    public final PrinterFileData data;

    public final TextPager pager;

    public final PrintPages pages;

    public final PrintSettings attributes;

    /**
     * Instantiates a new printer bundle.
     *
     * @param data       the data
     * @param pager      the pager
     * @param pages      the pages
     * @param attributes the attributes
     */
    public PrinterBundle(PrinterFileData data, TextPager pager, PrintPages pages, PrintSettings attributes) {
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
        // The plain text pager draws no page footer.
        return false;
    }

    public final boolean hasPagerTerminal() {
        return this.pager.isRichTextEnabled();
    }

    public final boolean hasPagerOrWrapper() {
        // The plain text pager renders no Markdown.
        return false;
    }

    public final PrinterFileData getData() {
        return this.data;
    }

    public final PrintPages getPages() {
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
