package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class SambaFileSource implements SourceProvider {
    public static final Companion companion = new Companion(null);
    
    public final SambaSettings settings;
    public final SambaServer server;
    
    public SambaFileSource(SambaSettings settings, SambaServer server) {
        this.settings = Objects.requireNonNull(settings);
        this.server = Objects.requireNonNull(server);
    }
    
    @Override
    public boolean acceptsEntry(BackupEntry entry) {
        return SourceProvider.super.acceptsEntry(entry);
    }
    
    @Override
    public boolean accepts(Object data) {
        Objects.requireNonNull(data);
        return (data instanceof String);
    }
    
    @Override
    public Task2<Unit, TaskResult2> getSource() {
        // Basic path
        StringBuilder path = new StringBuilder("smb://");
        path.append(server.getAppId());
        path.append(":");
        path.append(server.getTimestamp());
        path.append("/").append(server.getPartnerId());
        // Purge sign
        String cleanSign = TextUtils3.replaceChar(server.getSign(), '/', '\\');
        // Extend path if needed
        if (cleanSign.length() > 0) {
            path.append("/");
            path.append(ByteArrayStrings.replace(cleanSign, '\\', '/', false, 4, null));
        }
        return Task2.DEFAULT.wrap(new TaskResult2(server.getPrepayId(), path.toString(), server));
    }
    
    @Override
    public Task2<Unit, File> fetchFile(BackupEntry entry, File dest) {
        Objects.requireNonNull(entry);
        Objects.requireNonNull(dest);
        Object source = entry.getSource();
        String srcPath = (source instanceof String) ? (String) source : null;
        // A source that is not a String falls back to joining the server's sign path with the
        // entry name.
        if (srcPath == null) {
            srcPath = PathUtils.joinPaths(server.getSign(), entry.getName(), false, 2, null);
        }
        // The entry's size is passed along with the path and destination, whereas restoreFile has
        // no size to give.
        SambaFileTask.SambaTaskParams params = new SambaFileTask.SambaTaskParams(srcPath, dest, entry.getSize());
        SambaTask<SambaFileTask.SambaTaskParams, File> task = new SambaFileTask();
        // Each task here receives init(settings, server) before it is wrapped or returned.
        task.init(settings, server);
        return TaskExtKt2.simplify(task, params);
    }
    
    @Override
    public Task2<Unit, File> restoreFile(Bundle bundle, File dest) {
        Objects.requireNonNull(bundle);
        Objects.requireNonNull(dest);
        String srcPath = bundle.getString("samba_path");
        // A missing or blank samba_path counts as absent, and null is returned rather than a task.
        if (srcPath == null || StringsKt.isBlank(srcPath)) {
            srcPath = null;
        }
        if (srcPath != null) {
            SambaFileTask.SambaTaskParams params = new SambaFileTask.SambaTaskParams(srcPath, dest, null, 4, null);
            SambaTask<SambaFileTask.SambaTaskParams, File> task = new SambaFileTask();
            task.init(settings, server);
            return TaskExtKt2.simplify(task, params);
        }
        return null;
    }
    
    @Override
    public Task2<Unit, List<BackupEntry>> list() {
        SambaTask<Unit, List<BackupEntry>> task = new SambaListTask();
        task.init(settings, server);
        // Returned without simplify because the list task takes no input.
        return task;
    }
    
    @Override
    public Task2<Unit, Unit> removeEntry(BackupEntry entry) {
        Objects.requireNonNull(entry);
        SambaTask<BackupEntry, Unit> task = new SambaDeleteTask();
        task.init(settings, server);
        return TaskExtKt2.simplify(task, entry);
    }
    
    @Override
    public Task2<Unit, Unit> uploadFile(File src) {
        Objects.requireNonNull(src);
        SambaTask<File, Unit> task = new SambaUploadTask();
        task.init(settings, server);
        return TaskExtKt2.simplify(task, src);
    }
    
    @Override
    public boolean saveState(Bundle bundle, Object data) {
        Bundle out = Objects.requireNonNull(bundle);
        Objects.requireNonNull(data);
        String source = (data instanceof String) ? (String) data : null;
        // Data that is not a String is not saved and reports false; the key written matches the
        // one restoreFile reads.
        if (source == null) {
            return false;
        }
        
        out.putString("samba_path", source);
        return true;
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public Companion() {
        }
    }
}
