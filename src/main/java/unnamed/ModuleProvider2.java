/*
 * Supplies a fixed list of file actions in the order open, rename, share, delete, copy; each call
 * builds new action instances.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ModuleProvider2 extends ModuleProviderBase {

    @Override
    public List<Item2> getItems() {
        return CollectionsKt.listOf(new Item2[]{
            new OpenFileAction(),
            new RenameFileAction(),
            new ShareFileAction(),
            new DeleteFileAction(),
            new CopyFileAction()
        });
    }
}
