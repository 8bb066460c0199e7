/*
 * A menu entry for a File. bindView opens an ItemActionDialog for that file in the host's
 * activity. When the dialog reports an old and a new file, invokeCallbackAndDismiss forwards both
 * to the optional callback and then dismisses the host fragment.
 */
package unnamed;

import android.view.View;

import java.io.File;
import kotlin.Unit;

public final class FileMenuItem extends PayloadBinder<File> {
    public Combiner<? super File, ? super File, Unit> callback;

    public final void setCallback(Combiner<? super File, ? super File, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public boolean bindView(BaseDialogFragment3 host, View view, File file) {
        host.getClass();
        view.getClass();
        file.getClass();
        ItemActionDialog d = new ItemActionDialog();
        // The lambda captures this item and the host, so the current callback is read when the
        // dialog answers, not when it opens.
        d.init(file, (oldFile, newFile) -> invokeCallbackAndDismiss(this, host, oldFile, newFile))
                .showInActivity(host.getActivity());
        return true;
    }

    public static Unit invokeCallbackAndDismiss(FileMenuItem item, BaseDialogFragment3 host, File oldFile, File newFile) {
        oldFile.getClass();
        newFile.getClass();
        // If no callback was set, the call is skipped but the host is still dismissed.
        Combiner b = item.callback;
        if (b != null) {
            b.invoke(oldFile, newFile);
        }

        host.dismiss();
        return Unit.INSTANCE;
    }

    public FileMenuItem() {
        super(ResourceIds9.fileMenuIcon, StringIds.fileMenuTitle);
    }
}
