package unnamed;

import java.io.File;
import kotlin.Unit;

/**
 * A dialog for choosing a file; the listener receives the chosen file.
 */
public interface ShowableDialog {
    void setFileSelectedListener(Mapper2<? super File, Unit> listener);

    void setCancelable(boolean cancelable);

    boolean isShowing();

    void setTheme(int theme);

    void show();
}
