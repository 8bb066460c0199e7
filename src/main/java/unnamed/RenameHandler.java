/*
 * Kotlin function object that a FileBrowser hands to SecondItem rows; invoking it with two files
 * calls that browser's onRenamed.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function reference to FileBrowser.onRenamed(File, File), returning Unit.
 */
public final class RenameHandler extends FunctionReference implements Function2 {
    public RenameHandler(Object receiver) {
        // Arity, owner class, name and JVM signature describe the referenced method to the
        // FunctionReference base.
        super(2, receiver,
                FileBrowserActivity.FileBrowser.class,
                "onRenamed",
                "onRenamed(Ljava/io/File;Ljava/io/File;)V", 0);
    }

    @Override
    public Object invoke(Object oldFile, Object newFile) {
        // Arguments that are not File throw ClassCastException.
        onRenamed((File) oldFile, (File) newFile);
        return Unit.INSTANCE;
    }

    public final void onRenamed(File oldFile, File newFile) {
        oldFile.getClass();
        newFile.getClass();
        FileBrowserActivity.FileBrowser.dispatchRenamed(
                (FileBrowserActivity.FileBrowser) receiver,
                oldFile, newFile);
    }

}
