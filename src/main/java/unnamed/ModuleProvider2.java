package unnamed;

import java.util.List;

public final class ModuleProvider2 extends ModuleProviderBase {

    @Override
    public List<Item2> getItems() {
        // Builds new action instances on every call, always in this fixed order.
        return Collections2.listOf(new Item2[]{
            new OpenFileAction(),
            new RenameFileAction(),
            new ShareFileAction(),
            new DeleteFileAction(),
            new CopyFileAction()
        });
    }
}
