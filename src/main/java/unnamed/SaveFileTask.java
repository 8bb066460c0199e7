/*
 * Handles one file by preparing an import for the owner's target package and then importing the
 * file into it, finishing with Unit.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Imports a file for the owner's target package.
 */
public final class SaveFileTask extends OwnedBase<File, Unit> {
    @NotNull
    @Override
    public Object saveFile(File item, Continuation<? super Unit> $completion) {
        // Preparation runs first, with the same context and package name the import then uses.
        ImportSetup.INSTANCE.prepare(getOwner().getContext(), getOwner().getTarget().getPackageName());
        FileImporter.INSTANCE.importFile(getOwner().getContext(), getOwner().getTarget().getPackageName(), item);
        return Unit.INSTANCE;
    }
}
