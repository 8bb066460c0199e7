/*
 * Multi-type list adapter for the chapters of one volume, with ChapterDelegate registered for
 * FileEntry4 items. The VolumeView.Callback is shared with that delegate, which reads the sorting
 * flag from it. An ImageRequestManager, held as the selector, is attached to the RecyclerView and
 * handed to every row. It is cleared for each recycled holder. While sorting is locked, clicks are
 * ignored and long clicks are consumed. Selection visuals are routed to whichever delegate
 * implements Selectable, and the notify methods send payloads that ChapterDelegate.bindPayloads
 * acts on.
 */
package core.writer.activity.book.struct.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.MultiTypeAdapter;
import unnamed.DelegatingListAdapter;
import unnamed.FileEntry4;
import unnamed.ImageRequestManager;
import unnamed.IntentUtilsKt;
import unnamed.ItemContext;
import unnamed.ItemDelegate;
import unnamed.ListContext;
import unnamed.ScrollPolicy;
import unnamed.Selectable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VolumeAdapter extends MultiTypeAdapter implements ScrollPolicy {
    public static final VolumeAdapter.Companion Companion = new VolumeAdapter.Companion(null);
    public final VolumeView.Callback callback;
    public final ImageRequestManager selector;

    public VolumeAdapter(VolumeView.Callback callback) {
        super();
        this.callback = callback;
        selector = new ImageRequestManager(this);
        // The delegate's coroutine scope is derived from the callback, and its title fetching runs
        // on that scope.
        register(FileEntry4.class, new ChapterDelegate(this, ListContext.of(callback)));
    }

    public final VolumeView.Callback getCallback() {
        return callback;
    }

    public ImageRequestManager getSelector() {
        return selector;
    }

    /**
     * Only FileEntry4 items contribute their files, in list order; other items are skipped, and a
     * list with no entries yields an empty list.
     */
    public final List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (Object item : getItems()) {
            if (item instanceof FileEntry4) {
                files.add(((FileEntry4) item).getFile());
            }
        }
        return files;
    }

    public final void submitItems(ItemContext context, List<FileEntry4> items, Function0<Unit> onCommitted) {
        // The given items replace the adapter's list, and onCommitted is passed through to post.
        post(context, items, false, onCommitted);
    }

    public final void notifyTitleRefresh() {
        // Every item receives the payload, and each row then redraws its file info.
        IntentUtilsKt.notifyAdapterItemChanged(this, "refresh_title");
    }

    public final void notifySortingChanged() {
        IntentUtilsKt.notifyAdapterItemChanged(this, "sorting_changed");
    }

    @Override
    public void I(RecyclerView recyclerView) {
        super.I(recyclerView);
        // The base attach runs first, then the selector attaches to the same RecyclerView.
        getSelector().attachTo(recyclerView);
    }

    @Override
    public void P(RecyclerView.ViewHolder holder) {
        super.P(holder);
        // After the base handling, the holder is deselected so a reused row does not appear
        // selected.
        getSelector().deselect(holder);
    }

    @Override
    public boolean canFling(RecyclerView recyclerView, int first, int second) {
        return ScrollPolicy.super.canFling(recyclerView, first, second);
    }

    @Override
    public void onDetached(RecyclerView.ViewHolder holder, boolean selected) {
        // Finds the delegate for this row's view type; if that delegate is not Selectable, nothing
        // is drawn.
        int type = holder.getItemViewType();
        ItemDelegate delegate = getDelegateManager().getDelegate(type);
        Selectable selectable;
        if (delegate instanceof Selectable) {
            selectable = (Selectable) delegate;
        } else {
            selectable = null;
        }
        if (selectable == null) {
            return;
        }
        selectable.setViewHolderState(holder, selected);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
            RecyclerView.ViewHolder target) {
        return ScrollPolicy.super.canDropOver(recyclerView, current, target);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        // While sorting is locked, clicks are dropped before the base handling runs.
        if (callback.isSortingLocked()) {
            return;
        }
        super.onItemClick(holder, view, position);
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, View view, int position) {
        if (callback.isSortingLocked()) {
            // Returning true reports the long click as consumed, so nothing else reacts to it
            // while sorting is locked.
            return true;
        }
        return super.onItemLongClick(holder, view, position);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return ScrollPolicy.super.getMovementFlags(recyclerView, holder);
    }

    @Override
    public void clearView(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        ItemDelegate delegate = getDelegateManager().getDelegate(type);
        Selectable selectable;
        if (delegate instanceof Selectable) {
            selectable = (Selectable) delegate;
        } else {
            selectable = null;
        }
        if (selectable == null) {
            return;
        }
        // Unlike onDetached, this always draws the unselected state, whatever the row's selection
        // was.
        selectable.setViewHolderState(holder, false);
    }

    @Override
    public DelegatingListAdapter<?, ?> getDelegate() {
        return this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
