/*
 * Answers info requests by asking the PackageInfoService about the app's own package, taken from
 * the stored context, and returns the service's Task of AlarmSlot unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public final class PackageInfoProvider implements InfoSource {

    public final PackageInfoService manager;
    public final ProviderSettings settings;
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PackageInfoProvider(PackageInfoService manager, ProviderSettings settings, Context context) {
        this.manager = manager;
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Task<AlarmSlot> requestInfo() {
        return this.manager.fetchPackageInfo(this.context.getPackageName());
    }
}
