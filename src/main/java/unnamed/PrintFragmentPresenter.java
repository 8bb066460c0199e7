package unnamed;

import core.kit.CoreApp;
import android.app.Activity;

import kotlin.Unit;

public final class PrintFragmentPresenter extends OwnedComponent2 {
    public PrinterBundle document;
    public UnaryFunction<? super FilePrinterAdapter.FileDoc, Unit> pendingCallback;
    public FilePrinterAdapter.FileDoc pendingDoc;

    public PrintFragmentPresenter() {
        super(null);
    }

    /**
     * Static bridge called through PrintDocFunction.
     */
    public static final void printWithDoc(PrintFragmentPresenter presenter, FilePrinterAdapter.FileDoc forVar) {
        presenter.printDoc(forVar);
    }

    /**
     * Static bridge called through ShareDocFunction.
     */
    public static final void shareWithDoc(PrintFragmentPresenter presenter, FilePrinterAdapter.FileDoc forVar) {
        presenter.shareDoc(forVar);
    }

    public final void printDoc(FilePrinterAdapter.FileDoc forVar) {
        Activity activity = getOwner().getActivity();
        if (activity != null) {
            FileDocFragment.Companion.launch(activity, forVar);
            // The activity is finished right after the print screen is launched.
            activity.finish();
        }
    }

    public final void shareDoc(FilePrinterAdapter.FileDoc forVar) {
        ViewUtils.shareFile(CoreApp.Companion.getInstance(), forVar.getFile(), "application/pdf");
    }

    @Override
    public void reloadDefault() {
        PrinterBundle printerBundle = this.document;
        if (printerBundle != null) {
            printerBundle.reset();
        }
        // The bundle is reset before the base default reload.
        super.reloadDefault();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PrinterBundle printerBundle = this.document;
        // Without a bundle the state is reset. A doc that already exists is printed at once.
        // Otherwise printing is stored as the callback and the doc is requested; onError later
        // delivers it.
        if (printerBundle == null) {
            reloadDefault();
            return;
        }
        FilePrinterAdapter.FileDoc forVar = this.pendingDoc;
        if (forVar != null) {
            printDoc(forVar);
        } else {
            this.pendingCallback = new PrintDocFunction(this);
            getOwner().request(getRequestCode(), printerBundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PrinterBundle printerBundle = this.document;
        // Same flow as onDetach, but it shares the doc instead of printing it.
        if (printerBundle == null) {
            reloadDefault();
            return;
        }
        FilePrinterAdapter.FileDoc forVar = this.pendingDoc;
        if (forVar != null) {
            shareDoc(forVar);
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
        // Clearing all three fields sends later lifecycle calls down the no-bundle path.
        this.document = null;
        this.pendingDoc = null;
        this.pendingCallback = null;
    }

    @Override
    public void attach(Object obj) {
        super.attach(obj);
        // attach expects a PrinterBundle; any other type throws ClassCastException.
        PrinterBundle printerBundle = (PrinterBundle) obj;
        this.document = printerBundle;
        getOwner().events().get(PrintPreviewView.class).bind(printerBundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        PrinterBundle printerBundle = this.document;
        if (printerBundle == null) {
            // With no bundle it shows the print-failed toast and closes the activity.
            ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.printFailed, null, 0, 6, null);
            Activity activity = getOwner().getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        boolean z = printerBundle.hasPagerOrWrapper();
        boolean z2 = printerBundle.hasPagerTerminal();
        boolean z3 = printerBundle.hasPager();
        boolean z4 = MmkvConfigStore.getThrowValue().hasColor();
        // Duplex only counts when color is on.
        boolean z5 = z4 && MmkvConfigStore.getThrowValue().hasDuplex();
        boolean zHasCollate = MmkvConfigStore.getThrowValue().hasCollate();
        // Settings changed since the bundle was built: rebuild it from its data
        if (z != z4 || z2 != z5 || z3 != zHasCollate) {
            // The data is read before reset so it can be passed to the settings route.
            PrintData data = printerBundle.getData();
            printerBundle.reset();
            Router.navigateDefault(this, PrintSettingsRoute.class, data, false, 4, null);
        }
    }

    @Override
    public void onError(int i, FilePrinterAdapter.FileDoc forVar, Throwable th) {
        super.onError(i, forVar, th);
        // Results for other request codes are ignored.
        if (i == getRequestCode()) {
            // Success needs a doc and no error. The doc is cached for later calls, and the pending
            // callback runs once, then is cleared.
            if (forVar != null && th == null) {
                this.pendingDoc = forVar;
                UnaryFunction<? super FilePrinterAdapter.FileDoc, Unit> unaryFunction = this.pendingCallback;
                if (unaryFunction != null) {
                    unaryFunction.invoke(forVar);
                }
                this.pendingCallback = null;
                return;
            }
            // Any other outcome shows the print-failed toast, with the error, and closes the
            // activity.
            ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.printFailed, th, 0, 4, null);
            Activity activity = getOwner().getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
