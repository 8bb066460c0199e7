/*
 * Callback given to the cache dialog. When invoked, it ignores the File it receives and asks the
 * fragment's namespace to reload the folder's book chapters with no file and the constant 12.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelCallback implements Function1 {
    public final Folder $item;
    public final BaseMenuFragment this$0;

    public CancelCallback(BaseMenuFragment baseMenuFragment, Folder folder) {
        this.this$0 = baseMenuFragment;
        this.$item = folder;
    }

    @Override
    public Object invoke(Object file) {
        handleCancel((File) file);
        return Unit.INSTANCE;
    }

    public final void handleCancel(File file) {
        this.this$0.getNamespace().loadFiles(this.$item.getBelong().getChapters(), null, 12);
    }
}
