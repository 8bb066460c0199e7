/*
 * Shows each File of a book as one page bound to a VolumeView, and names the matching tab through
 * TabLayoutMediator. The host fragment supplies the book, the sorting flag, scroll progress, file
 * events and lifecycle. Views reach all of these through one lazily created CallbackImpl that
 * every bound view shares. Partial rebinds arrive as string payloads that update only sorting
 * state, reload the view or re-read chapter titles. One SortHelper is attached as a decoration to
 * every view this adapter creates.
 */
package core.writer.activity.book.struct.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.List;
import java.util.Objects;

import unnamed.BaseAdapter2;
import unnamed.Book;
import unnamed.FileComparisonRules;
import unnamed.FileListener;
import unnamed.FileUtils;
import unnamed.Identifiable;
import unnamed.IntentUtilsKt;
import unnamed.ItemViewHolder;
import unnamed.LayoutIds;
import unnamed.ReaderPagesFragment;
import unnamed.SortHelper;
import unnamed.StringIds;
import unnamed.StringProvider;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class VolumeListAdapter extends BaseAdapter2<File, ItemViewHolder<VolumeView>>
        implements FileComparisonRules, TabLayoutMediator.TabConfigurationStrategy {
    public static final VolumeListAdapter.Companion Companion = new VolumeListAdapter.Companion(null);
    public final ReaderPagesFragment host;
    /**
     * Starts as this adapter itself, acting as its own Identifiable<File>; getCallback returns
     * whatever this field holds, so reassigning it changes what the base adapter receives.
     */
    public Identifiable<File> keyProvider;
    public final Book book;
    public final SortHelper helper;
    public final Lazy callbackHolder;

    public VolumeListAdapter(ReaderPagesFragment host) {
        // The mask 3 sets the two lowest bits, so the first two parameters take their defaults
        // instead of these nulls.
        super(null, null, 3, null);
        this.host = host;
        keyProvider = this;
        book = host.book();
        helper = new SortHelper();
        Function0 factory = () -> createCallback(this);
        // LazyThreadSafetyMode.NONE creates the value on the first getValue call without locking,
        // so first reads from two threads at once could each build a CallbackImpl.
        callbackHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
    }

    public static final ReaderPagesFragment access$getHost(VolumeListAdapter adapter) {
        return adapter.host;
    }

    /**
     * Bit 1 of the mask discards the passed position, so sendManualSort receives null and notifies
     * every item instead of one.
     */
    public static void sendManualSort$default(VolumeListAdapter adapter, Integer position, int mask, Object unused) {
        adapter.sendManualSort((mask & 1) != 0 ? null : position);
    }

    public static CallbackImpl createCallback(VolumeListAdapter adapter) {
        // CallbackImpl is an inner class, so it must be created against this adapter instance to
        // reach its host.
        return adapter.new CallbackImpl();
    }

    @Override
    public void onBindItem(ItemViewHolder<VolumeView> holder, int position, File file, int type) {
        VolumeView view = holder.getView();
        // The view is bound to its file first, so the sorting flag and the reload below act on the
        // new file rather than on a recycled one.
        view.bind(getCallbackImpl(), book, file);
        view.setSorting(host.isSortingEnabled());
        view.reloadIfChanged();
    }

    @Override
    public void onBindItemWithPayloads(ItemViewHolder<VolumeView> holder, int position, File file, int type,
            List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes back to
        // onBindItem.
        if (payloads.isEmpty()) {
            super.onBindItemWithPayloads(holder, position, file, type, payloads);
            return;
        }
        // Each payload in the list is applied in turn; strings other than the three below are
        // ignored.
        for (Object payload : payloads) {
            if (Objects.equals(payload, "manual_sort_change")) {
                holder.getView().setSorting(this.host.isSortingEnabled());
                continue;
            }
            if (Objects.equals(payload, "refresh")) {
                holder.getView().reloadIfChanged();
                continue;
            }
            if (Objects.equals(payload, "refresh_chapter_titles")) {
                holder.getView().refreshChapterTitles();
            }
        }
    }

    @Override
    public ItemViewHolder<VolumeView> onCreateViewHolder(Context context, LayoutInflater inflater, ViewGroup parent,
            int type) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = inflater.inflate(LayoutIds.VOLUME_VIEW, parent, false);
        VolumeView volumeView = (VolumeView) view;
        // The same SortHelper instance decorates every created view, so its state is shared across
        // pages.
        volumeView.addDecoration(helper);
        return new ItemViewHolder<>(volumeView);
    }

    public final CallbackImpl getCallbackImpl() {
        return (CallbackImpl) callbackHolder.getValue();
    }

    @Override
    public Object getChangePayload(File oldItem, File newItem) {
        return Identifiable.super.getChangePayload(oldItem, newItem);
    }

    public final SortHelper getHelper() {
        return helper;
    }

    public final CharSequence getTitle(File file) {
        // The book root gets a localized label; any other file is titled by its path relative to
        // that root.
        if (Objects.equals(file, book.getRootDir())) {
            return StringProvider.getInstance().getString(StringIds.ROOT_LABEL);
        }
        return FileUtils.getRelativePath(file, book.getRootDir());
    }

    public final void sendManualSort(Integer position) {
        // A given position notifies only that page; null sends the payload to every item.
        if (position != null) {
            notifyItemChanged(position, "manual_sort_change");
            return;
        }
        IntentUtilsKt.notifyAdapterItemChanged(this, "manual_sort_change");
    }

    @Override
    public void P(ItemViewHolder<VolumeView> holder) {
        super.P(holder);
        // The base handling runs first, then the view's items are emptied so a reused view does
        // not keep the previous file's contents.
        holder.getView().clearItems();
    }

    @Override
    public boolean areContentsTheSame(File oldItem, File newItem) {
        return FileComparisonRules.super.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The tab at a position is titled from the item at the same position, so tab order follows
        // the list order.
        tab.setText(getTitle(get(position)));
    }

    @Override
    public Identifiable<File> getCallback() {
        return keyProvider;
    }

    @Override
    public boolean areItemsTheSame(File oldItem, File newItem) {
        return FileComparisonRules.super.areItemsTheSame(oldItem, newItem);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Each method calls the host at the moment it is invoked, so views always read the current
     * sorting flag and lifecycle rather than a copy taken at bind time.
     */
    public final class CallbackImpl implements VolumeView.Callback {
        @Override
        public void notifyProgress(boolean visible, Float progress) {
            VolumeListAdapter.access$getHost(VolumeListAdapter.this).onScrollProgress(visible, progress);
        }

        @Override
        public FileListener data() {
            // File events come from the host's events registry, looked up by the FileListener
            // class on every call.
            return VolumeListAdapter.access$getHost(VolumeListAdapter.this).events().get(FileListener.class);
        }

        @Override
        public boolean isSortingLocked() {
            // The host's sorting flag is what views read as "locked"; while it is true, rows hide
            // their titles and ignore clicks.
            return VolumeListAdapter.access$getHost(VolumeListAdapter.this).isSortingEnabled();
        }

        @Override
        public Lifecycle getLifecycle() {
            return VolumeListAdapter.access$getHost(VolumeListAdapter.this).getLifecycle();
        }
    }
}
