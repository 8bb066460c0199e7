package unnamed;

/**
 * The parts of the print screen (PrinterActivity): the preview of the pages and the print host,
 * which runs the print steps from the texts to the PDF handed to the print manager.
 */
public final class PrinterEventManager extends ActionContext {
    public PrinterEventManager() {
        addItem(new PrintPreviewFragment(), null);
        addItem(new PrintJobHost(), null);
    }
}
