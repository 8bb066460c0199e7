/*
 * Hosts a SideStyleFragment in the side-style container and handles two toolbar menu items.
 * Open-file shows a file browser rooted at the note directory. Choosing or opening a file sets it
 * as the component's data source and sends each ExplorerNavigator back to its first page.
 * Bind-toolbar takes the explorer's toolbar from the activity's components and hands it to each
 * ToolbarItemListener among the hosted fragment's components. Any other item, and a null item,
 * falls through to the container's default handling.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import kotlin.Unit;

public final class MainToolbarFragment2 extends FragmentContainer {
    public final int nameId = ResourceIds6.sideStyleName;
    public final int toolbarMenuId = ResourceIds12.sideStyleContainer;
    public final String fragmentName = SideStyleFragment.class.getSimpleName();

    public MainToolbarFragment2() {
        super(ResourceIds10.sideStyleTitle);
    }

    @Override
    public int getContainerId(){
        return this.toolbarMenuId;
    }


    @Override
    public int getFlags() { return this.nameId; }

    @Override
    public String getFragmentTag() { return this.fragmentName; }

    @Override
    public SideStyleFragment createFragment() {
        return SideStyleFragment.FACTORY.newInstance(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A null item gives a null ID, so it matches neither branch and goes to super.
        Integer itemId = item != null ? item.getItemId() : null;
        int openFilePickerId = ResourceIds12.menuOpenFile;
        int bindToolbarId = ResourceIds12.menuBindToolbar;
        if (itemId != null && itemId == openFilePickerId) {
            openFilePicker();
        } else if (itemId != null && itemId == bindToolbarId) {
            bindToolbarActions();
        } else {
            return super.onMenuItemClick(item);
        }
        // Both handled items report the click as consumed.
        return true;
    }

    public final void openFilePicker() {
        FileBrowserDialog fm = FileBrowserDialog.companion.newInstance(NoteCacheStore.instance.resolveNoteDir());
        fm.setListener(new FileBrowserDialog.FileSelectionListener() {
            @Override
            public void onFileChosen(File file) {
                applyFile(MainToolbarFragment2.this,file);
            }

            @Override
            public void onFileOpened(File file) {
                applyFile(MainToolbarFragment2.this,file);
            }
        });
        fm.showInActivity(getComponent().getActivity());
    }

    public static final void applyFile(MainToolbarFragment2 fragment,File file) {
        // The source is replaced only when it points to a different file, but the navigators
        // refresh in both cases.
        if (!FileUtils.isSameFile(fragment.getComponent().getData().getSource(), file)) {
            fragment.getComponent().getData().setSource(file);
        }
        fragment.getComponent()
                .events()
                .forEachComponent(ExplorerNavigator.class, MainToolbarFragment2::refreshLayout);
    }

    /**
     * Attaches the explorer's bar to every ToolbarItemListener (the notes list) in the hosted fragment,
     * which opens its sort popup there. Returns silently if any step is missing: a fragment or
     * activity that is not an Host, a component manager, the explorer or its toolbar.
     */
    public final void bindToolbarActions() {
        Host host = null, host2 = null;
        ExplorerNavigator toolbarHost;
        Toolbar toolbar;
        Fragment fragment = getFragment();
        host = fragment instanceof Host ? (Host) fragment : null;
        if (host == null) return;
        ComponentHost components = host.events();
        if (components == null) return;
        FragmentActivity act;
        Fragment fragment2 = getFragment();
        act = fragment2 != null ? fragment2.getActivity() : null;
        // The explorer is looked up among the activity's components, while the listeners come from
        // the fragment's components.
        host2 = act instanceof Host ? (Host) act : null;
        if (host2 == null) return;
        ComponentHost componenets = host2.events();
        if (componenets == null) return;
        toolbarHost = componenets.findComponent(ExplorerNavigator.class);
        if (toolbarHost == null) return;
        toolbar = toolbarHost.getToolbar();
        if (toolbar == null) return;
        components.forEachComponent(ToolbarItemListener.class, t -> bindToolbar(toolbar, t));
    }

    public static Unit bindToolbar(Toolbar toolbar, ToolbarItemListener component) {
        // Every listener receives the same toolbar with position 0.
        component.onItemSelected(toolbar, 0);
        return Unit.INSTANCE;
    }

    public static Unit refreshLayout(ExplorerNavigator owner) {
        owner.selectFirstPage();
        return Unit.INSTANCE;
    }


}
