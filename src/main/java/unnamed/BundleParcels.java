package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BundleParcels {

    /**
     * The class-typed getParcelable overload exists only from API level 33.
     */
    @Nullable
    public static <T> T getParcelable(
        @NonNull Bundle bundle,
        @Nullable String key,
        @NonNull Class<T> type
    ) {
        return androidx.core.os.BundleCompat.getParcelable(bundle, key, type);
    }

    /**
     * The class-typed getSerializable overload exists only from API level 33; BundleCompat checks the type below it.
     */
    @Nullable
    public static <T extends java.io.Serializable> T getSerializable(
        @NonNull Bundle bundle,
        @Nullable String key,
        @NonNull Class<T> type
    ) {
        return androidx.core.os.BundleCompat.getSerializable(bundle, key, type);
    }

}
