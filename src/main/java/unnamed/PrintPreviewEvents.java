package unnamed;

/** What the print screen's preview asks of its host. */
public interface PrintPreviewEvents {
    /** The share button: share the document as a PDF file. */
    void onShare();

    /**
     * The preview's pages are shown (the page binder's action after its next bind): print the
     * document.
     */
    void onPageClick();
}
