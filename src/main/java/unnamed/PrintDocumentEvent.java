package unnamed;

import kotlin.Unit;

/**
 * The print screen's document event (its host's events().of): the laid-out bundle that the
 * printing step posts goes to each preview part (PrintPreviewView), and the event keeps the last
 * one (sticky) until a step clears it.
 */
public final class PrintDocumentEvent {
    public final ComponentHost host;
    public final Sticky sticky = new Sticky();

    public PrintDocumentEvent(ComponentHost host) {
        this.host = host;
    }

    public Sticky getSticky() {
        return this.sticky;
    }

    public void post(PrinterBundle bundle) {
        this.sticky.value = bundle;
        this.host.forEachComponent(PrintPreviewView.class, preview -> {
            preview.setPrintDocument(bundle);
            return Unit.INSTANCE;
        });
    }

    /** The last posted bundle, null once cleared. */
    public static final class Sticky {
        public PrinterBundle value;

        public PrinterBundle get() {
            return this.value;
        }

        public void clear() {
            this.value = null;
        }
    }
}
