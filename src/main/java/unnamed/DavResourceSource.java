/*
 * Exposes WebDAV storage through ItemFilter: each operation builds a fresh WebDAV task, configures
 * it with the shared settings holder and login request, and returns it as a UseCase. Items belong
 * to this source only when they are SardineResource objects. Their path drives downloads, and
 * saveToArgs stores that path in a Bundle under dav_res_path so restoreDownload can rebuild the
 * same download later. loadInfo returns a constant result built from the login's display name and
 * base URL.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DavResourceSource implements ItemFilter {
    public static final Companion companion = new Companion(null);
    public final EditableSettingsHolder dataSource;
    public final LoginRequest settings;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public DavResourceSource(EditableSettingsHolder dataSource, LoginRequest settings) {
        this.dataSource = dataSource;
        this.settings = settings;
    }

    @Override
    public boolean accepts(Object item) {
        // download relies on this check, because it casts an item's source to SardineResource
        // without testing it.
        return item instanceof SardineResource;
    }

    @Override
    public ConstantSuspendFunction<TaskResult2> loadInfo() {
        return UseCase.DEFAULT.constant(new TaskResult2(this.settings.getDisplayName(), this.settings.getBaseUrl(), this.settings));
    }

    @Override
    public UseCase<Unit, File> download(StorageItem storageItem, File file) {
        // A source of another type throws ClassCastException, and a resource with a null path
        // throws NullPointerException from requireNonNull.
        Object source = storageItem.getSource();
        final SardineResource sardineResource = (SardineResource) source;
        WebdavDownloadTask.Params params = new WebdavDownloadTask.Params(Objects.requireNonNull(sardineResource.getPath()), file);
        WebdavDownloadTask webdavDownloadTask = new WebdavDownloadTask();
        webdavDownloadTask.configure(this.dataSource, this.settings);
        return TaskExtKt2.simplify(webdavDownloadTask, params);
    }

    @Override
    public UseCase<Unit, File> restoreDownload(Bundle bundle, File file) {
        String string = bundle.getString("dav_res_path");
        // An empty stored path is treated like a missing one, so the method returns null instead
        // of building a download for an empty path.
        if (string == null || string.length() == 0) {
            string = null;
        }
        if (string != null) {
            WebdavDownloadTask.Params params = new WebdavDownloadTask.Params(string, file);
            WebdavDownloadTask webdavDownloadTask = new WebdavDownloadTask();
            webdavDownloadTask.configure(this.dataSource, this.settings);
            return TaskExtKt2.simplify(webdavDownloadTask, params);
        }

        return null;
    }

    @Override
    public UseCase<Unit, List<StorageItem>> list() {
        // The task is itself the UseCase and already takes Unit input, so no parameters are bound
        // through simplify as in the other operations.
        WebdavMkcolTask task = new WebdavMkcolTask();
        task.configure(this.dataSource, this.settings);
        return task;
    }

    @Override
    public UseCase<Unit, Unit> delete(StorageItem storageItem) {
        WebdavDeleteTask webdavDeleteTask = new WebdavDeleteTask();
        webdavDeleteTask.configure(this.dataSource, this.settings);
        return TaskExtKt2.simplify(webdavDeleteTask, storageItem);
    }

    @Override
    public boolean saveToArgs(Bundle bundle, Object item) {
        // Any other item, including null, returns false and leaves the bundle untouched; otherwise
        // the path written here is the one restoreDownload reads back.
        SardineResource sardineResource = item instanceof SardineResource ? (SardineResource) item : null;
        if (sardineResource == null) {
            return false;
        }
        bundle.putString("dav_res_path", sardineResource.getPath());
        return true;
    }


    @Override
    public UseCase<Unit, Unit> upload(File file) {
        final WebDavUploadTask webdavUploadTask = new WebDavUploadTask();
        webdavUploadTask.configure(this.dataSource, this.settings);
        return TaskExtKt2.simplify(webdavUploadTask, file);
    }

    @Override
    public boolean acceptsEntry(StorageItem storageItem) {
        // Keeps the interface's default behaviour unchanged.
        return ItemFilter.super.acceptsEntry(storageItem);
    }
}
