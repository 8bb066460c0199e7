/*
 * Presenter that prints or shares a generated document file. attach stores the PrinterBundle.
 * onDetach (print) and onStart (share) use an already produced pendingDoc, or else store a
 * matching callback and ask the owner for the file with this request code. The result arrives in
 * onError, which caches the doc and runs the stored callback once, or shows a failure toast and
 * finishes the activity. onStop rebuilds the bundle through the settings route when the color,
 * duplex or collate settings no longer match it, and reset clears all three fields.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.Activity;

import kotlin.Unit;

public final class PrintFragmentPresenter extends OwnedComponent2 {
    /**
     * Set by attach and cleared by reset. While it is null, onDetach and onStart reload defaults
     * and onStop reports a failure.
     */
    public PrinterBundle document;
    /**
     * Callback waiting for the requested file; it is set just before a request and cleared once a
     * result for this request code arrives.
     */
    public UnaryFunction<? super FilePrinterAdapter.FileDoc, Unit> pendingCallback;
    /**
     * File from an earlier successful request, kept so that later print or share actions use it
     * without requesting it again.
     */
    public FilePrinterAdapter.FileDoc pendingDoc;

    public PrintFragmentPresenter() {
        super(null);
    }

    public static final void printWithDoc(PrintFragmentPresenter presenter, FilePrinterAdapter.FileDoc doc) {
        presenter.printDoc(doc);
    }

    public static final void shareWithDoc(PrintFragmentPresenter presenter, FilePrinterAdapter.FileDoc doc) {
        presenter.shareDoc(doc);
    }

    public final void printDoc(FilePrinterAdapter.FileDoc doc) {
        // With no activity, nothing is launched; otherwise the document screen opens and the
        // current activity closes.
        Activity activity = getOwner().getActivity();
        if (activity != null) {
            FileDocFragment.Companion.launch(activity, doc);
            activity.finish();
        }
    }

    public final void shareDoc(FilePrinterAdapter.FileDoc doc) {
        // Shares the file using the application instance as context and a fixed PDF MIME type.
        ViewUtils.shareFile(CoreApp.Companion.getInstance(), doc.getFile(), "application/pdf");
    }

    @Override
    public void reloadDefault() {
        PrinterBundle printerBundle = this.document;
        if (printerBundle != null) {
            printerBundle.reset();
        }
        super.reloadDefault();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PrinterBundle printerBundle = this.document;
        if (printerBundle == null) {
            // With no bundle there is nothing to print, so defaults are reloaded instead.
            reloadDefault();
            return;
        }
        FilePrinterAdapter.FileDoc doc = this.pendingDoc;
        if (doc != null) {
            printDoc(doc);
        } else {
            // The callback is stored before the request so that onError can run it when the file
            // comes back.
            this.pendingCallback = new PrintDocFunction(this);
            getOwner().request(getRequestCode(), printerBundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PrinterBundle printerBundle = this.document;
        if (printerBundle == null) {
            reloadDefault();
            return;
        }
        FilePrinterAdapter.FileDoc doc = this.pendingDoc;
        if (doc != null) {
            shareDoc(doc);
        } else {
            this.pendingCallback = new ShareDocFunction(this);
            getOwner().request(getRequestCode(), printerBundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getOwner().events().get(PrintPreviewView.class).stream().subscribe();
    }

    @Override
    public void reset() {
        super.reset();
        this.document = null;
        this.pendingDoc = null;
        this.pendingCallback = null;
    }

    @Override
    public void attach(Object bundle) {
        super.attach(bundle);
        PrinterBundle printerBundle = (PrinterBundle) bundle;
        this.document = printerBundle;
        getOwner().events().get(PrintPreviewView.class).bind(printerBundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        PrinterBundle printerBundle = this.document;
        if (printerBundle == null) {
            // With no bundle, the user sees a print failure and the activity, if any, is closed.
            ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.printFailed, null, 0, 6, null);
            Activity activity = getOwner().getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        boolean builtWithColor = printerBundle.hasPagerOrWrapper();
        boolean builtWithDuplex = printerBundle.hasPagerTerminal();
        boolean builtWithCollate = printerBundle.hasPager();
        boolean colorEnabled = MmkvConfigStore.getThrowValue().hasColor();
        // Duplex counts as enabled only when color is enabled as well.
        boolean duplexEnabled = colorEnabled && MmkvConfigStore.getThrowValue().hasDuplex();
        boolean collateEnabled = MmkvConfigStore.getThrowValue().hasCollate();
        // Settings changed since the bundle was built: rebuild it from its data
        if (builtWithColor != colorEnabled || builtWithDuplex != duplexEnabled || builtWithCollate != collateEnabled) {
            PrintData data = printerBundle.getData();
            // The data is read before reset so it can still be passed to the settings route.
            printerBundle.reset();
            Router.navigateDefault(this, PrintSettingsRoute.class, data, false, 4, null);
        }
    }

    @Override
    public void onError(int requestCode, FilePrinterAdapter.FileDoc doc, Throwable error) {
        super.onError(requestCode, doc, error);
        // Results carrying any other request code are ignored here.
        if (requestCode == getRequestCode()) {
            if (doc != null && error == null) {
                // Caching the doc lets a later onDetach or onStart act on it directly.
                this.pendingDoc = doc;
                UnaryFunction<? super FilePrinterAdapter.FileDoc, Unit> callback = this.pendingCallback;
                if (callback != null) {
                    callback.invoke(doc);
                }
                // Cleared after the call so a second result cannot run the same callback again.
                this.pendingCallback = null;
                return;
            }
            // A null doc or any error ends the flow with a toast that carries the error.
            ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.printFailed, error, 0, 4, null);
            Activity activity = getOwner().getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
