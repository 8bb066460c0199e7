package unnamed;

/** The print screen's preview: shows the pages of the document laid out for printing. */
public interface PrintPreviewView {
    void setPrintDocument(PrinterBundle printDocument);
}
