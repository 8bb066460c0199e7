package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog for choosing a file; the listener receives the chosen file.
 */
public interface ShowableDialog {
    void setFileSelectedListener(Function1<? super File, Unit> listener);

    void setCancelable(boolean cancelable);

    boolean isShowing();

    void setTheme(int theme);

    void show();

    /** An editor part that opens the file drawer on a file's folder (a tap on the title). */
    interface FileOpener {
        void openFile(File file);
    }
}
