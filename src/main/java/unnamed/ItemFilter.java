/*
 * Contract for a storage source. accepts decides whether an object belongs to it, and acceptsEntry
 * applies that test to an item's source. The other methods return use cases for listing, copying,
 * restoring, removing and scanning items.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import kotlin.Unit;

public interface ItemFilter {
    boolean accepts(Object source);

    default boolean acceptsEntry(StorageItem item) {
        return this.accepts(item.getSource());
    }

    UseCase<Unit, TaskResult2> execute();

    UseCase<Unit, File> copyTo(StorageItem source, File target);

    UseCase<Unit, File> restore(Bundle bundle, File target);

    UseCase<Unit, List<StorageItem>> list();

    UseCase<Unit, Unit> remove(StorageItem source);

    UseCase<Unit, Unit> scan(File root);

    boolean matches(Bundle bundle, Object item);
}
