/*
 * Prints or shares a document produced from the bound PrinterBundle. bindDocument stores the
 * bundle and posts it as an event. startPrint and startShare use the cached document if present,
 * and otherwise store a pending callback and ask the host to produce one. onDocumentResult caches
 * a successful document and runs the pending callback once, while a failure shows a toast and
 * finishes the activity. checkSettings rebuilds the document when the stored PDF options no longer
 * match the bundle. clearState drops the bundle, document and callback.
 */
package unnamed;

import android.app.Activity;

import core.kit.CoreApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrintShareController extends ViewItem2 {
    /**
     * Set by bindDocument. When null, print and share only release.
     */
    public PrinterBundle document;
    /**
     * The action waiting for the document. It is cleared after a successful result and by
     * clearState.
     */
    public Function1<? super FileArgs.Params, Unit> pendingCallback;
    /**
     * Cached result, so repeated print or share requests skip regeneration.
     */
    public FileArgs.Params loadedDocument;

    /**
     * Static entry points used by PrintWithDocAdapter and ShareWithDocAdapter.
     */
    public static final void dispatchPrint(PrintShareController controller, FileArgs.Params it) {
        controller.printWithDoc(it);
    }

    public PrintShareController() {
        super(null);
    }

    public static final void dispatchShare(PrintShareController controller, FileArgs.Params it) {
        controller.shareWithDoc(it);
    }

    /**
     * Launches the viewer and finishes the activity. It does nothing when the host has no
     * activity.
     */
    public final void printWithDoc(FileArgs.Params doc) {
        Activity activity = this.getHost().getActivity();
        if (activity != null) {
            Activity it = activity;
            ProxyFileViewer.Companion.launch(it, doc);
            it.finish();
        }
    }

    public final void shareWithDoc(FileArgs.Params doc) {
        // Always shares the file as application/pdf through the application instance instead of
        // the activity.
        IntentUtilsKt.shareFile(CoreApp.Companion.getInstance(), doc.getFile(), "application/pdf");
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Clears sticky PrintDocumentEvent posts so a bundle from an earlier session is not
        // delivered again.
        this.getHost().events().of(PrintDocumentEvent.class).getSticky().clear();
    }

    @Override
    public void releaseDocument() {
        PrinterBundle bundle = this.document;
        if (bundle != null) {
            bundle.reset();
        }

        super.releaseDocument();
    }

    @Override
    public void startPrint() {
        super.startPrint();
        PrinterBundle bundle = this.document;
        if (bundle == null) {
            this.releaseDocument();
        } else {
            FileArgs.Params doc = this.loadedDocument;
            if (doc != null) {
                this.printWithDoc(doc);
            } else {
                // Print once the document has been produced.
                this.pendingCallback = new PrintWithDocAdapter(this);
                this.getHost().requestDocument(this.getRequestCode(), bundle);
            }
        }
    }

    @Override
    public void startShare() {
        super.startShare();
        PrinterBundle bundle = this.document;
        if (bundle == null) {
            this.releaseDocument();
        } else {
            FileArgs.Params doc = this.loadedDocument;
            if (doc != null) {
                this.shareWithDoc(doc);
            } else {
                // Share once the document has been produced.
                this.pendingCallback = new ShareWithDocAdapter(this);
                this.getHost().requestDocument(this.getRequestCode(), bundle);
            }
        }
    }

    @Override
    public void bindDocument(Object data) {
        super.bindDocument(data);
        PrinterBundle bundle = this.document = (PrinterBundle) data;
        this.getHost().events().of(PrintDocumentEvent.class).post(bundle);
    }

    @Override
    public void clearState() {
        super.clearState();
        this.document = null;
        this.loadedDocument = null;
        this.pendingCallback = null;
    }

    @Override
    public void onDocumentResult(int actionId, FileArgs.Params doc, Throwable error) {
        super.onDocumentResult(actionId, doc, error);
        // Results carrying another request code are ignored.
        if (actionId == this.getRequestCode()) {
            // On failure the pending callback is left in place and the activity is finished.
            if (doc != null && error == null) {
                this.loadedDocument = doc;
                Function1<? super FileArgs.Params, Unit> pendingCallback = this.pendingCallback;
                if (pendingCallback != null) {
                    pendingCallback.invoke(doc);
                }

                this.pendingCallback = null;
            } else {
                ResourceToaster.showToast(AppContext2.get(), ResourceIds10.print_failed, error, 0, 4, null);
                Activity activity = this.getHost().getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        }
    }

    @Override
    public void checkSettings() {
        super.checkSettings();
        PrinterBundle bundle = this.document;
        if (bundle == null) {
            // When there is no activity to finish, execution falls through with the toast shown.
            ResourceToaster.showToast(AppContext2.get(), ResourceIds10.print_failed, null, 0, 6, null);
            Activity activity = this.getHost().getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
        } else {
            boolean duplexPager = bundle.hasPagerOrWrapper();
            boolean hasDuplexOption = bundle.hasPagerTerminal();
            boolean hasPagerLimit = bundle.hasPager();
            boolean g = MmkvConfigStore.getThrowValue().getPdfMarkdownSyntaxRendererEnabled();
            // The value of duplexOption only counts when g is on, otherwise it is forced false. So
            // with g off, a bundle whose hasPagerTerminal is true counts as a mismatch.
            boolean duplexOption = g ? MmkvConfigStore.getThrowValue().getPdfMarkdownImageRendererEnabled() : false;
            boolean e = MmkvConfigStore.getThrowValue().getPdfFooterEnabled();
            // Rebuild the document when the stored print settings no longer match it.
            if (duplexPager != g || hasDuplexOption != duplexOption || hasPagerLimit != e) {
                PrinterFileData data = bundle.getData();
                // Reads the data before reset, then passes it to the navigation that rebuilds the
                // document.
                bundle.reset();
                Router.navigateDefault(this, DividerItem.class, data, false, 4, null);
                return;
            }
        }
    }
}
