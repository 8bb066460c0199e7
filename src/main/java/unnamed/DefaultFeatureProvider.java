/*
 * Returns a new mutable list on every call, holding one fresh instance of each of four item types
 * in the order they are added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DefaultFeatureProvider extends ActionConfigProvider {
    @Override
    public List<Item2> createItemDecorations() {
        List<Item2> list = new ArrayList<>();
        list.add(new FileImportPreference());
        list.add(new SecondItem());
        list.add(new FileActionHandler());
        list.add(new FolderItem());
        return list;
    }
}
