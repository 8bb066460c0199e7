/*
 * Creates NoteActivityHolder instances for three known classes. createOrNull compares the
 * requested class with each one and returns a new instance or null. createOrThrow delegates to
 * createOrNull and calls Failures3.failWith when nothing matches.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ModelFactory2 {

    public static final ModelFactory2 INSTANCE = new ModelFactory2();

    @Nullable
    public final NoteActivityHolder createOrNull(@NonNull Class<? extends NoteActivityHolder> type) {
        Objects.requireNonNull(type);
        // Classes are compared for equality, so a subclass of a listed type gets null.
        if (Intrinsics.areEqual(type, UpgradeNoteController.class)) {
            return new UpgradeNoteController();
        } else if (Intrinsics.areEqual(type, DashboardLauncher.class)) {
            return new DashboardLauncher();
        } else {
            return Intrinsics.areEqual(type, TertiaryAlgorithm.class) ? new TertiaryAlgorithm() : null;
        }
    }

    @NonNull
    public final NoteActivityHolder createOrThrow( @NonNull Class<? extends NoteActivityHolder> type) {
        type = Objects.requireNonNull(type);
        NoteActivityHolder viewModel = this.createOrNull(type);
        if (viewModel != null) {
            return viewModel;
        }
        Failures3.failWith("Unknown type: ", type);
        // Reached only if failWith returns normally.
        return null;
    }
}
