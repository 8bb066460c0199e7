/*
 * Preference item that lets the user keep the default storage or pick a folder under external
 * storage as the home path. A click offers two choices. The default one clears the saved path, and
 * the other goes through a permission dialog, or straight to a folder picker whose filter is
 * onFolderSelected. An accepted folder is saved to MmkvConfigStore, the app context is reset and
 * the summary is redrawn. The base directory is the canonical external storage path, computed
 * lazily.
 */
package unnamed;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StorageDirFragment extends BaseCheckBoxPreferenceFragment
{
    /**
     * String id returned as the title by getTitleRes.
     */
    public final int layoutRes2;
    public final Lazy baseDir$delegate;

    public StorageDirFragment()
    {
        layoutRes2 = StringIds.storageLocationTitle;

        // In NONE mode the value is computed on the first getBaseDir call, without any
        // synchronization.
        baseDir$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, StorageDirFragment::defaultBaseDir);
    }

    public static String defaultBaseDir()
    {
        return FileUtils2.canonicalPath(Environment.getExternalStorageDirectory());
    }

    /**
     * Picking the entry equal to removeEntry, which is the default-storage label from
     * onPreferenceClick, clears the saved path. Any other entry starts the external-folder flow.
     */
    public static Unit onStorageOptionSelected(@NonNull String removeEntry, @NonNull StorageDirFragment fragment, @NonNull String item)
    {
        if (Intrinsics.areEqual(item, removeEntry))
        {
            fragment.clearBaseDir();
        }
        else
        {
            fragment.requestStoragePermission();
        }
        return Unit.INSTANCE;
    }

    /**
     * Action of the permission dialog's positive button, which opens the folder picker.
     */
    public static Unit onPermissionGranted(@NonNull StorageDirFragment fragment)
    {
        showFolderPicker(fragment);
        return Unit.INSTANCE;
    }

    public final @NonNull String getBaseDir()
    {
        return (String) baseDir$delegate.getValue();
    }

    /**
     * Static bridge that the picker's FolderFilter calls to reach the instance check.
     */
    public static final boolean handleFolderSelected(@NonNull StorageDirFragment fragment, @NonNull File folder)
    {
        return fragment.onFolderSelected(folder);
    }

    // Android dir is not allowed and path must be under base dir
    public final boolean onFolderSelected(File file)
    {
        String baseDir = getBaseDir();

        // Adding the separator stops a sibling such as /storage/emulated/01 from passing the
        // prefix test for the base /storage/emulated/0.
        if (!StringsKt.endsWith(baseDir, File.separator, false))
        {
            baseDir = baseDir + File.separator;
        }
        final String full = FileUtils2.canonicalPath(file);

        // Folders outside the base are refused with a toast. For example,
        // /storage/emulated/0/Books passes and leaves the suffix Books.
        if (!StringsKt.startsWith(full, baseDir, false))
        {
            ResourceToaster.showToast(StringProvider.getInstance(), StringIds.folderNotAllowed, null, 0, 6, null);
            return false;
        }
        else
        {
            final String suffix = StringsKt.removePrefix(full, baseDir);

            // Any suffix starting with Android is refused, which covers Android/data and also any
            // top-level name that begins with those letters.
            if (StringsKt.startsWith(suffix, "Android", false))
            {
                ResourceToaster.showToast(StringProvider.getInstance(), StringIds.folderNotAllowed, null, 0, 6, null);
                return false;
            }
            final String safePath = FileUtils2.safeCanonicalPath(file);
            // If no safe canonical path can be produced, the folder is rejected without a toast.
            if (safePath == null) return false;

            saveBaseDir(safePath);
            return true;
        }
    }

    /**
     * Passes onFolderSelected, bound to the fragment, as the picker's filter and returns what
     * showInActivity returns.
     */
    public static final String showFolderPicker(@NonNull StorageDirFragment fragment)
    {
        // function reference to onFolderSelected, bound to the fragment
        final class FolderFilter extends FunctionReferenceImpl implements Function1<File, Boolean>
        {
            public FolderFilter(Object receiver)
            {
                super(1, receiver, StorageDirFragment.class, "onFolderSelected", "onFolderSelected(Ljava/io/File;)Z", 0);
            }

            @Override
            public final Boolean invoke(File file)
            {
                return StorageDirFragment.handleFolderSelected((StorageDirFragment) receiver, file);
            }
        }
        return new FolderPickerDialog().withFilter(new FolderFilter(fragment)).showInActivity(fragment.getDialogHost());
    }

    public final void requestStoragePermission()
    {
        final VersionBridge k = VersionBridge.INSTANCE;
        // When the platform bridge reports support, the picker opens at once. Otherwise an
        // explanatory dialog comes first, and its proceed button opens the picker.
        if (k.getImpl().isSupported())
        {
            showFolderPicker(this);
        }
        else
        {
            final String title = StringProvider.getInstance().getString(StringIds.storagePermissionMessage);
            final String message = StringProvider.getInstance().getString(StringIds.storagePermissionDetails);
            final String contactEmail = StringProvider.getInstance().getString(StringIds.storagePermissionNote);

            // The dialog body is the three strings joined by blank lines.
            DialogBuilder.setNegativeButton(new DialogBuilder(Integer.valueOf(StringIds.storagePermissionTitle), null, null, title + "\n\n" + message + "\n\n" + contactEmail, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    -10, 3, null)
                    .setPositiveButton(StringIds.proceed, () -> onPermissionGranted(this)), StringIds.cancel, null, 2, null)
                    .showOrNull(getDialogHost());
        }
    }

    @Override
    public void refreshSummary()
    {
        super.refreshSummary();
        final String path = MmkvConfigStore.getPublicValue().getHomePath();

        // A null or empty stored path, as written by clearBaseDir, shows the default-storage
        // label.
        if (path == null || path.length() == 0)
        {
            setSummaryRes(StringIds.defaultStorage);
        }
        else
        {
            final String baseDir = getBaseDir();
            // A path under the base is shown as the external-storage label plus the rest of the
            // path. For example, base /storage/emulated/0 and path /storage/emulated/0/Books give
            // the label followed by /Books. Other paths are shown in full.
            final String display = StringsKt.startsWith(path, baseDir, false) ? StringProvider.getInstance().getString(StringIds.externalStorage) + path.substring(baseDir.length()) : path;
            setSummary(display);
        }
    }

    public final void saveBaseDir(@NonNull String path)
    {
        // The path is stored before refreshSummary runs, so the summary reads the new value. The
        // app context is reset after every change.
        MmkvConfigStore.getPublicValue().setHomePath(path);
        AppContext.getContext().reset();

        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.storageLocationSaved, null, 0, 6, null);
        refreshSummary();
    }

    public final void clearBaseDir()
    {
        // Saving the empty string makes refreshSummary fall back to the default-storage label.
        saveBaseDir("");

        // If document-provider access is not granted, a dialog from Dialogs.FACTORY is shown
        // afterwards.
        if (!ConnectionType.DOCUMENT.getProvider().getAccess().isGranted())
        {
            Dialogs.Factory.create(Dialogs.FACTORY, false, 1, null).showIn(getDialogHost());
        }
    }

    @Override
    public int getTitleRes()
    {
        return layoutRes2;
    }

    @Override
    public void onPreferenceClick()
    {
        super.onPreferenceClick();
        // items[0] is also passed as removeEntry to the handler, so the choice is matched by its
        // label text.
        final String[] items = {StringProvider.getInstance().getString(StringIds.defaultStorage), StringProvider.getInstance().getString(StringIds.externalStorage)};
        new DialogBuilder(Integer.valueOf(StringIds.chooseStorageLocation), null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, null, -2, 3, null)
                .setItems(Lists.listOf(items), (Function1<String, Unit>) given -> onStorageOptionSelected(items[0], this, given)).showOrNull(getDialogHost());
    }
}
