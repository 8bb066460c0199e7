package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Contract that starts an activity with the specified [Intent].
 *
 * The value you send to the launcher of this contract is the [Intent] you want to launch, with all relevant
 * values and categories added.
 *
 * It produces an [ActivityResult] with the raw result code and data values.
 *
 * @see Intent
 * @see ActivityResult
 */
public final class StartIntentContract extends ActivityResultContract<Intent, ActivityResult> {
    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
        // The caller's Intent is launched unchanged, and the context is not used.
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
        // Every result code, including a cancel, is wrapped as is. Callers must check the code and
        // allow for null data.
        return new ActivityResult(resultCode, intent);
    }

    /**
     * Holds no members. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
