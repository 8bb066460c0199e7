/*
 * Screen whose menu lets the user pick a file or directory, or pass the toolbar to the content
 * fragment. A pick goes through onFileSelected to handleFile. handleFile sets the pick as the host
 * data's source unless it is the same file, then asks each ToolbarHost to show its toolbar. The
 * toolbar action hands the activity's toolbar to each ToolbarItemListener of the content fragment.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import kotlin.Unit;

public final class FileListScreen extends BaseScreen {
    public final int titleRes;
    public final String fragmentTag;
    public final int menuRes;

    public FileListScreen() {
        // The constructor fixes the resources returned by the getters; titleRes holds the layout
        // resource returned by getLayoutRes.
        super(StringIds.n6);
        this.titleRes = ResourceIds11.contentLayout;
        this.fragmentTag = SideSheetFragment.class.getSimpleName();
        this.menuRes = MenuIds.a;
    }

    @Override
    public SideSheetFragment createArguments() {
        return SideSheetFragment.Companion.newInstance(true);
    }

    @Override
    public int getLayoutRes() {
        return this.titleRes;
    }

    @Override
    public String getFragmentTag() {
        return this.fragmentTag;
    }

    @Override
    public int getMenuRes() {
        return this.menuRes;
    }

    /**
     * The p0 item opens the picker and q0 the toolbar action, and both consume the click; a null
     * item or any other id goes to the superclass.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Integer id = item != null ? item.getItemId() : null;
        if (id != null && id.intValue() == ResourceIds11.p0) {
            this.showFilePicker();
        } else {
            if (id == null || id.intValue() != ResourceIds11.q0) {
                return super.onMenuItemClick(item);
            }
            this.setupToolbarAction();
        }
        return true;
    }

    public final void showFilePicker() {
        FilePickerDialog dialog = FilePickerDialog.Companion.newInstance(Paths2.INSTANCE.getCurrentDirectory());
        // Files and directories are handled the same way.
        dialog.setCallback(new FilePickerDialog.Callback() {
            @Override
            public void onFilePicked(File file) {
                file.getClass();
                FileListScreen.onFileSelected(FileListScreen.this, file);
            }

            @Override
            public void onDirectoryPicked(File file) {
                file.getClass();
                FileListScreen.onFileSelected(FileListScreen.this, file);
            }
        });
        dialog.show(this.requireHost().getActivity());
    }

    public static final void handleFile(FileListScreen screen, File file) {
        // Only a different file replaces the source, but the toolbar hosts are notified either
        // way.
        if (!FileUtils.isSameFile(screen.requireHost().getData().getSource(), file)) {
            screen.requireHost().getData().setSource(file);
        }
        screen.requireHost().events().forEachComponent(ToolbarHost.class, FileListScreen::notifyUpdated);
    }

    public static Unit notifyUpdated(ToolbarHost toolbarHost) {
        toolbarHost.getClass();
        toolbarHost.showToolbar();
        return Unit.INSTANCE;
    }

    public static Unit attachToolbar(Toolbar toolbar, ToolbarItemListener listener) {
        listener.getClass();
        listener.onToolbarCreated(toolbar, 0);
        return Unit.INSTANCE;
    }

    /**
     * Returns silently if the content fragment or its activity is not a Host with components, or
     * if no toolbar is available yet.
     */
    public final void setupToolbarAction() {
        Fragment fragment = this.getContentFragment();
        Host fragmentHost = fragment instanceof Host ? (Host) fragment : null;
        if (fragmentHost == null) {
            return;
        }
        ComponentHost components = fragmentHost.events();
        if (components == null) {
            return;
        }
        Fragment current = this.getContentFragment();
        FragmentActivity activity = current != null ? current.getActivity() : null;
        Host activityHost = activity instanceof Host ? (Host) activity : null;
        if (activityHost == null) {
            return;
        }
        ComponentHost activityComponents = activityHost.events();
        if (activityComponents == null) {
            return;
        }
        ToolbarHost toolbarHost = activityComponents.findComponent(ToolbarHost.class);
        if (toolbarHost != null) {
            Toolbar toolbar = toolbarHost.getToolbar();
            if (toolbar != null) {
                // Each listener gets gapOffset 0, so FileListFragment's sort popup gets a gap of
                // 0.
                components.forEachComponent(ToolbarItemListener.class, listener -> attachToolbar(toolbar, listener));
            }
        }
    }

    public static final void onFileSelected(FileListScreen screen, File file) {
        handleFile(screen, file);
    }
}
