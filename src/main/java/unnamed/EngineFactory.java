package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A factory to create the engine suitable for the editor mode.
 */
public final class EngineFactory {

    /**
     * @return the engine suitable for the passed editor mode.
     */
    @Nullable
    public static final ActionContext createEngine(@NonNull EditorMode mode) {
        // A null mode throws a NullPointerException at the switch.
        switch (mode) {
            case STABLE:
                return new StableModeRules();
            case BETA:
                return new ModuleHost();
            default:
                // Reached for any mode other than STABLE or BETA; null is returned only if this
                // does not throw.
                WhenBranchesKt.throwNoWhenBranchMatched();
                return null;
        }
    }
}
