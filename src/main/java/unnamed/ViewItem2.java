package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A step of the print screen (PrinterActivity): one state of the print host's machine. The host
 * sets itself and the step's request code when it creates the step; the data a step is moved to
 * with reaches it through bindDocument.
 */
public abstract class ViewItem2 extends Router {
    public PrintJobHost host;
    public int requestCode;

    public ViewItem2(DefaultConstructorMarker marker) {
    }

    public final PrintJobHost host() {
        return this.host;
    }

    public final PrintJobHost getHost() {
        return this.host;
    }

    public final int requestCode() {
        return this.requestCode;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    @Override
    public void onEnter() {
        registerEvents();
    }

    @Override
    public void onExit() {
        clearState();
    }

    @Override
    public void onResult(Object data) {
        if (data != null) {
            bindDocument(data);
        }
    }

    /** Whether the host keeps this step when the screen is recreated. */
    public boolean shouldRetain() {
        return false;
    }

    /** Back to the idle step. */
    public void releaseDocument() {
        navigate(DefaultStore.class, null, true);
    }

    public void registerEvents() {}

    public void bindDocument(Object data) {}

    public void clearState() {}

    public void startPrinting() {}

    public void startPrint() {}

    public void startShare() {}

    public void checkSettings() {}

    public void onFinished(int requestCode, PrinterSource source, File file, String text, Throwable error) {}

    public void onDocumentResult(int requestCode, FileArgs.Params doc, Throwable error) {}
}
