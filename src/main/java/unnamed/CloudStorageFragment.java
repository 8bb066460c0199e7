/*
 * Fragment that wires a fixed storage type and two presenter classes into its base class. It opens
 * a dialog seeded with a stored folder name or a default. When a folder is chosen, it saves the
 * folder and starts the storage type's intent with the folder attached as an extra. It also
 * formats a message around the storage type's label, and opens a web page from a configured link
 * or shows a toast when no link is set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;

public final class CloudStorageFragment extends BaseFragment2 implements ServiceDialogFragment.Listener {
    /**
     * Fixed storage type; getDialogInfo returns it, so the dialog argument, the message label and
     * the launched intent all come from this one value.
     */
    public final BackupTaskState storageType = BackupTaskState.GOOGLE_DRIVE;
    public final Class<? extends Page> firstFragmentClass = ChatMenuAction.class;
    public final Class<? extends Page> secondFragmentClass = EmptyStateFragment.class;

    @Override public Class<? extends Page> getPresenterClass() {
        return firstFragmentClass;
    }

    @Override public Class<? extends Page> getPresenterFallbackClass() {
        return secondFragmentClass;
    }

    @Override public BackupTaskState getDialogInfo() {
        return storageType;
    }

    @Override public void launchDialogIntent() {
        String folderName = MmkvConfigStore.getInstance().getStoredName();
        // An empty stored name is treated like a missing one, so both end up with the default name
        // below.
        if (folderName != null && folderName.length() == 0) {
            folderName = null;
        }
        if (folderName == null) {
            folderName = "LiteWriter";
        }
        // The dialog gets the storage type's string form plus the folder name, and is shown
        // through the child fragment manager, so it is nested under this fragment rather than the
        // activity.
        Message4 messageFragment = ServiceDialogFragment.Companion.newInstance(getDialogInfo().toString(), folderName);
        FragmentManager supportFragmentManager = getChildFragmentManager();
        messageFragment.show(supportFragmentManager);
    }

    @Override public CharSequence getMessageText() {
        // The storage type's label resource is resolved to text first and then substituted into
        // the localized message format.
        return LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.storageMessageFormat,
                LocaleResourceCache.getCurrentResources().getString(getDialogInfo().getLabelResId()));
    }

    @Override public void setupContent() {
        String link = AppSettings.instance.getConfig().getDefaultValue();
        // A null or empty link shows a toast instead of opening the web page.
        if (link == null || link.length() == 0) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.noLinkMessage, (String) null, 0, 6, (Object) null);
        } else {
            WebPageFragment.Companion.newInstance$default(WebPageFragment.Companion, StringSupplier.formatInt(StringIds.webPageTitle),
                    link, false, 4, (Object) null).show(getActivity());
        }
    }

    @Override public void onCancel() {
        // Calls the base class's launchDialogIntent, not this class's override, so cancelling does
        // not reopen the folder dialog.
        super.launchDialogIntent();
    }

    @Override public void onFolderSelected(String folder) {
        // The folder is saved before the activity and intent checks, so it is stored even when
        // nothing gets started.
        MmkvConfigStore.getInstance().saveValue(folder);
        Context activity = getActivity();
        if (activity != null) {
            Intent extra = getDialogInfo().getIntentSource().getIntent();
            // Nothing starts when there is no attached activity or the storage type supplies no
            // intent.
            if (extra != null) {
                GoogleDriveFragment.Companion.putFolderExtra(extra, folder);
                activity.startActivity(extra);
            }
        }
    }
}
