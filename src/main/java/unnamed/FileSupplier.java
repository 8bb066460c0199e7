/*
 * Deferred file lookup that DataStoreDelegate hands to the store factory. Each invoke resolves the
 * preferences file for the delegate's fileName under the stored context, so the path is computed
 * only when the supplier is called.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileSupplier extends Lambda<File> implements Function0<File> {
    public final DataStoreDelegate delegate;

    public final Context context;

    public FileSupplier(Context context, DataStoreDelegate dataStoreDelegate) {
        super(0);
        this.context = context;
        this.delegate = dataStoreDelegate;
    }

    @Override
    public final File invoke() {
        Context context2 = this.context;
        context2.getClass();
        return PreferenceFiles.getPreferencesFile(context2, DataStoreDelegate.getFileName(this.delegate));
    }
}
