package unnamed;

import java.util.List;

public final class DefaultTaskList extends ItemSource3 {
    @Override
    public List<Item2> getItems() {
        // The array order is the order of the returned items. Each call creates new item objects.
        return Lists.asList(new Item2[]{
            new FileNameValidator(),
            new FileSaveAction(),
            new FileOpenAction(),
            new FileClickHandler(),
            new FileInfoAction()
        });
    }
}
