/*
 * Relays clicks from an expandable file list, and file actions from a FileSelectFragment, to a
 * BaseMenuHandler presenter. Every entry point takes the presenter from presenterLazy and forwards
 * to one of its methods. Each one first rejects null arguments with getClass(). The presenter
 * itself comes from createPresenter.
 */
package unnamed;

import android.view.View;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards list and file events to a lazily created presenter.
 */
public final class PresenterHost implements ExpandableListAdapter.Listener, ExpandableListAdapter.ClickListener {
    public final FileSelectFragment component;
    public final LazyInstance<BaseMenuHandler> presenterLazy;

    public PresenterHost(FileSelectFragment component) {
        component.getClass();
        this.component = component;
        LazyInstance<BaseMenuHandler> lazy = new LazyInstance<>(type -> createPresenter(this, type));
        LazyInstance.setEnabled$default(lazy, FileCallbacks.class, null, 2, null);
        this.presenterLazy = lazy;
    }

    /**
     * Static so the constructor's lambda can pass the host; the presenter is bound to the host and
     * the fragment before it is returned.
     */
    public static BaseMenuHandler createPresenter(PresenterHost host, Class type) {
        type.getClass();
        BaseMenuHandler presenter = PresenterFactory.INSTANCE.create(type);
        presenter.bind(host, host.component);
        return presenter;
    }

    @Override
    public void onGroupViewClick(View view, Folder folder) {
        view.getClass();
        folder.getClass();
        // Callback and presenter method names differ; a group view click opens a menu through
        // inflateMenu.
        this.presenterLazy.get().inflateMenu(view, folder);
    }

    @Override
    public void onFooterClick(FileRef ct) {
        ct.getClass();
        this.presenterLazy.get().onSourceSelected(ct);
    }

    public final void importFile(File filename) {
        filename.getClass();
        this.presenterLazy.get().onFilePicked(filename);
    }

    public final void exportFile(File op) {
        op.getClass();
        this.presenterLazy.get().onFileSaved(op);
    }

    public final void selectFile(Function1<? super File, Unit> listener) {
        listener.getClass();
        this.presenterLazy.get().setFileListener(listener);
    }

    @Override
    public void onChildLongClick(FileEntry4 child) {
        child.getClass();
        // A long click on a child reaches onDataChanged, while a plain click goes to onDataBound.
        this.presenterLazy.get().onDataChanged(child);
    }

    public final void syncAll() {
        this.presenterLazy.get().onReset();
    }

    @Override
    public void onFooterLongClick(FileRef ct) {
        ct.getClass();
        // A footer long click reaches onSourceChanged; a plain footer click reaches
        // onSourceSelected.
        this.presenterLazy.get().onSourceChanged(ct);
    }

    @Override
    public void onChildClick(FileEntry4 child) {
        child.getClass();
        this.presenterLazy.get().onDataBound(child);
    }

    @Override
    public void onGroupExpanded(Folder folder) {
        folder.getClass();
        // Expanding a group calls onRefresh for it; a group long click calls onBindMenu.
        this.presenterLazy.get().onRefresh(folder);
    }

    public final void reload() {
        this.presenterLazy.get().onPrepare();
    }

    @Override
    public void onGroupLongClick(Folder folder) {
        folder.getClass();
        this.presenterLazy.get().onBindMenu(folder);
    }
}
