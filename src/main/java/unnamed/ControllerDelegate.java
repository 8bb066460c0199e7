/*
 * Forwards file actions and list events to a presenter that is built lazily. Every handler calls
 * presenterLazy.get() and passes its argument to a single presenter method, so this class keeps no
 * state of its own beyond the owner and the holder. The constructor gives the holder a factory
 * that builds the presenter through PresenterFactory and attaches it to this delegate and the
 * owning dialog, then hands FilePresenter.class to the holder.
 */
package unnamed;

import android.view.View;

import java.io.File;
import kotlin.Unit;

/**
 * 代理对象，把文件相关的调用和界面事件转发给延迟创建的 Presenter。
 */
public final class ControllerDelegate implements FileBrowserContract.EntryListener, FileBrowserContract.ItemListener {

    public final NewFileDialog owner;
    public final LazyInstance<BaseMenuFragment> presenterLazy;

    public ControllerDelegate(NewFileDialog new_) {

        super();
        // The owner is assigned before the holder is built because createPresenter reads
        // delegate.owner when it attaches the presenter.
        this.owner = new_;
        LazyInstance<BaseMenuFragment> holder =
            new LazyInstance<>(type -> createPresenter(this, type));
        LazyInstance.setEnabled$default(holder, FilePresenter.class, null, 2, null);
        this.presenterLazy = holder;
    }

    /** 创建指定类型的 Presenter 并绑定到本代理 */
    public static BaseMenuFragment createPresenter(ControllerDelegate delegate, Class type) {

        BaseMenuFragment presenter = PresenterFactory.INSTANCE.create(type);
        // The presenter is attached before it is returned, so any presenter reached through
        // presenterLazy.get() is already bound to this delegate and its dialog.
        presenter.attach(delegate, delegate.owner);
        return presenter;
    }

    public final void clearAll() {

        // This forwards to the presenter's onInit; nothing is cleared here directly.
        presenterLazy.get().onInit();
    }

    /**
     * Book events are split by handler: this one goes to the presenter's share handling, while
     * handleVolatile goes to onResult.
     */
    @Override
    public void handleStrict(Book bookFile) {

        presenterLazy.get().onShareRequested(bookFile);
    }

    /**
     * 加载本地文件
     *
     * @param file 要加载的文件对象
     */
    public final void loadFile(File file) {

        presenterLazy.get().onFileCreated(file);
    }

    public final void saveFile(File file) {

        presenterLazy.get().onFileSaved(file);
    }

    /**
     * 设置文件选择回调
     *
     * @param callback 选择回调处理器
     */
    public final void setCallback(Callback<? super File, Unit> callback) {

        presenterLazy.get().onFileSelected(callback);
    }

    @Override
    public void handleInterface(FileEntry4 entry) {

        presenterLazy.get().onResultReceived(entry);
    }

    @Override
    public void handleTransient(Folder folder) {

        presenterLazy.get().onRefresh(folder);
    }

    @Override
    public void handleProtected(FileEntry4 entry) {

        presenterLazy.get().onOptionSelected(entry);
    }

    @Override
    public void handleInstanceOf(View anchor, Folder folder) {

        presenterLazy.get().showMenu(anchor, folder);
    }

    @Override
    public void handleVolatile(Book bookFile) {

        presenterLazy.get().onResult(bookFile);
    }

    /** 释放 Presenter 持有的资源 */
    public final void handleSynchronized() {

        presenterLazy.get().onDestroyed();
    }

    @Override
    public void handleImplements(Folder folder) {

        presenterLazy.get().onItemClick(folder);
    }
}
