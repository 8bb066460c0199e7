/*
 * Menu sheet that gets a file for a caller and passes it to a one-argument callback taken from the
 * show arguments. The first file to arrive is delivered, whether it comes as a received result, a
 * saved file or a created file. The callback is then dropped and the sheet hidden, so later files
 * are ignored. If the sheet is destroyed with the callback still set, the callback gets null, and
 * the sheet then navigates to DefaultState.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileResultSheet extends BaseMenuFragment {
    public Function1<? super File, Unit> callback;
    public boolean restoreFlag;

    public FileResultSheet() {
        super(null);
    }

    @Override
    public void onShow(Object arguments) {
        super.onShow(arguments);
        // The comp's current visibility is kept here and restored as its cancelable flag on
        // detach.
        this.restoreFlag = this.getComp().isVisible();
        this.getComp().setCancelable(true);
        this.getComp().show();
        // A missing function in the arguments leads to a failure.
        this.callback = (Function1) TypeCasts.castFunction(arguments, 1);
        if (this.callback == null) {
            Failures.fail("Required value was null.");
        }
    }

    @Override
    public void onResultReceived(FileEntry4 result) {
        this.deliver(result.getFile());
    }

    @Override
    public void onFileSaved(File file) {
        this.deliver(file);
    }

    @Override
    public void onFileCreated(File file) {
        this.deliver(file);
    }

    public final void deliver(File file) {
        Function1<? super File, Unit> mapper2 = this.callback;
        if (mapper2 != null) {
            mapper2.invoke(file);
            this.callback = null;
            this.getComp().hide();
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Clearing here means a later onDestroyed won't pass null to the callback.
        this.getComp().setCancelable(this.restoreFlag);
        this.callback = null;
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        Function1<? super File, Unit> mapper2 = this.callback;
        if (mapper2 != null) {
            mapper2.invoke(null);
        }
        this.callback = null;
        Router.navigateDefault(this, DefaultState.class, null, false, 6, null);
    }
}
