/*
 * Callback given to the path picker. It asks the fragment's namespace to reload the folder's book
 * chapters, passing the picked file and the constant 11.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileHandler implements Function1 {
    public final Folder $item;
    public final BaseMenuFragment this$0;

    public FileHandler(BaseMenuFragment baseMenuFragment, Folder folder) {
        this.this$0 = baseMenuFragment;
        this.$item = folder;
    }

    @Override
    public Object invoke(Object file) {
        handleFile((File) file);
        return Unit.INSTANCE;
    }

    public final void handleFile(File file) {
        this.this$0.getNamespace().loadFiles(this.$item.getBelong().getChapters(), file, 11);
    }
}
