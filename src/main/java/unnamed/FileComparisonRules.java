/*
 * Supplies default diff rules for File items: any two files count as the same item, and their
 * contents match only when the files are equal, using Kotlin's null-safe equality.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public interface FileComparisonRules extends DiffCallback<File> {

    default boolean areItemsTheSame(@NonNull File oldFile, @NonNull File newFile) {
        return true;
    }

    default boolean areContentsTheSame(@NonNull File oldFile, @NonNull File newFile) {
        return Intrinsics.areEqual(oldFile, newFile);
    }

}
