package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Imports a file for the owner's target package.
 */
public final class SaveFileTask extends OwnedBase<File, w89> {
    @NotNull
    @Override
    public Object saveFile(File item, kh1<? super w89> $completion) {
        // Preparation runs before the import, both for the owner's target package.
        ImportSetup.INSTANCE.prepare(getOwner().getContext(), getOwner().getTarget().getPackageName());
        FileImporter.INSTANCE.importFile(getOwner().getContext(), getOwner().getTarget().getPackageName(), item);
        return w89.for__4;
    }
}
