/*
 * Recycle-bin helpers gathered in one singleton. It builds names for trashed entries, keeps each
 * entry's TrashItem record in a dedicated MMKV store under a key made of "trash_" plus the name,
 * and hands out the tasks that move files into the bin and restore them.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class RecycleBin {

    public static final RecycleBin INSTANCE = new RecycleBin();
    public static final kotlin.Lazy<File> dirLazy;
    public static final AtomicInteger counter;
    public static final kotlin.Lazy<Integer> pidLazy;
    public static final MMKV storage;

    static {
        // NONE mode gives lazies without locking, so if two threads reach one first at the same
        // moment, each may compute its value.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        dirLazy = LazyFactory.createLazyWithMode(mode, RecycleBin::resolveDirectory);
        counter = new AtomicInteger();
        pidLazy = LazyFactory.createLazyWithMode(mode, RecycleBin::resolvePid);
        // The trash records live in their own MMKV store, opened once when the class loads.
        storage = MMKV.mmkvWithID("recycle_bin_address");
    }

    public static File resolveDirectory() {
        return AppDirectories.INSTANCE.getRecycleBinDir();
    }

    public static int resolvePid() {
        return android.os.Process.myPid();
    }

    /**
     * Joins the time, the process id and a process-wide sequence number; for example, time 1000,
     * pid 42 and the third call give "1000_42_3".
     */
    public final String buildName(Long time) {
        int pid = getPid();
        int sequence = counter.incrementAndGet();
        return time + "_" + pid + "_" + sequence;
    }

    public final UseCase<Unit, Unit> collectFiles(@NotNull File[] files) {
        return TaskExtKt.simplify(new DiscardFileTask(), files);
    }

    public final TrashItem getTrash(String name) {
        return storage.decodeParcelable("trash_" + name, TrashItem.class);
    }

    public final void putTrash(String name, TrashItem trash) {
        String key = "trash_" + name;
        storage.encode(key, trash);
    }

    public final void removeTrash(String name) {
        String key = "trash_" + name;
        storage.remove(key);
    }

    public final File getDirectory() {
        return dirLazy.getValue();
    }

    public final UseCase<Unit, File> observeItems(@NotNull Scrap handle, DeleteMode sortOrder) {
        FileRestorer.RestoreParams params = new FileRestorer.RestoreParams(handle, sortOrder);
        // Wraps a restore of the given item into a use case that takes no input.
        return TaskExtKt.simplify(new FileRestorer(), params);
    }

    public final int getPid() {
        return pidLazy.getValue().intValue();
    }

    @NotNull
    public final UseCase<Unit, List<Scrap>> observeTrash() {
        return (UseCase<Unit, List<Scrap>>) (UseCase) new EmptyObservable();
    }

    @NotNull
    public final DiscardFileTask createMover() {
        return new DiscardFileTask();
    }

}
