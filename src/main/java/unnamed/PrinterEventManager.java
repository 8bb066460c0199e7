package unnamed;

/**
 * The parts of the print screen (PrinterActivity): the print host, which runs the print steps
 * from the texts to the PDF handed to the print manager.
 */
public final class PrinterEventManager extends ActionContext {
    public PrinterEventManager() {
        addItem(new PrintJobHost(), null);
    }
}
