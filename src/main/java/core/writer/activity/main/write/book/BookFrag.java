/*
 * Shows the books of the current book directory in a three-column grid, with a bar holding a
 * recent-edit button, an empty-state view and a create-book button. onViewCreated must run before
 * refresh, because refresh shows the scroll hiders it creates for the create button, the book bar
 * and the toolbar. refresh reloads the adapter and asynchronously looks up the latest recent edit
 * for the book directory, which it stores on the recent button's tag for openRecentEdit. File
 * operation broadcasts that touch the book directory trigger a refresh.
 */
package core.writer.activity.main.write.book;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import core.mate.async.AutoListener;
import core.writer.R;
import core.writer.activity.book.BookActivity;
import core.writer.activity.edit.EditActivity;
import core.writer.activity.operation.OperationActivity;
import core.writer.util.file.FileMessage;
import core.writer.util.file.FileOptBroadcastReceiver;

import lib.app.activity.dlg.BookCreateDlgFrag;
import lib.app.activity.main.ToolbarComponent;
import lib.app.activity.main.write.book.BookAdapter;
import lib.app.activity.main.write.book.BookListDelegate;
import lib.app.base.frag.ListFrag;
import lib.app.data.recent.BookDirFilter;
import lib.app.data.recent.RecentEdit;
import lib.app.data.recent.RecentEditDb;
import lib.app.event.EventRecorder;
import lib.app.event.type.Events;
import lib.app.model.book.Book;
import lib.app.util.ToastUtil;
import lib.app.util.UiUtil;
import lib.app.util.storage.book.BookDirManager;
import lib.app.view.inset.InsetsHelper;
import lib.app.view.inset.InsetsPadding;
import lib.app.view.scroll.HideScrollListener;
import lib.app.view.scroll.ScrollHider;
import lib.base.component.list.ListPageComponent;
import lib.base.list.listener.ItemClickListener;
import lib.base.util.callback.Callback;
import lib.base.util.file.FileUtil;

import java.io.File;
import java.io.IOException;

public class BookFrag extends ListFrag implements ItemClickListener {
    @BindView
    public FrameLayout containerLayout;
    @BindView
    public View bookBar;
    @BindView
    public Button recentBtn;
    @BindView
    public View emptyView;
    @BindView
    public FloatingActionButton bookCreateBtn;

    /**
     * Its items are not all books; the click handlers act only on items that are Book instances.
     */
    public BookAdapter adapter;
    public ScrollHider listHelper;
    public ScrollHider bookBarScroll;
    public ScrollHider fabScroll;

    public final void setupFab() {
        // Hider around the create button. Its listener is reset before it is attached to the list.
        fabScroll = new ScrollHider(bookCreateBtn);
        fabScroll.init();

        RecyclerView lv = getRecyclerView();
        HideScrollListener listener = fabScroll.getScrollListener();
        listener.reset();
        lv.addOnScrollListener(listener);
    }

    @Override
    public void setupRecyclerView(RecyclerView lv) {
        super.setupRecyclerView(lv);

        InsetsHelper.INSTANCE.paddingBottom(lv).apply();

        adapter = new BookAdapter();
        adapter.setItemClickListener(this);

        GridLayoutManager lm = new GridLayoutManager(getContext(), 3);
        // The adapter's span lookup decides how many of the three columns each item takes.
        lm.setSpanSizeLookup(adapter.getSpanSizeLookup());

        lv.setLayoutManager(lm);
        lv.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        super.refresh();
        fabScroll.show();
        listHelper.show();
        bookBarScroll.show();
        // The button is reset to the no-recent state first. If the lookup finds nothing usable it
        // stays that way, and openRecentEdit ignores clicks because the tag is null.
        recentBtn.setTag(null);
        recentBtn.setText(R.string.no_recent_edit);
        AutoListener listener = RecentEditDb.getInstance()
                .access(new BookDirFilter(BookDirManager.getInstance().getBookDir()))
                .findLatest()
                .bindTo(this);
        // On success, showRecentEdit receives the latest record found for the current book
        // directory.
        listener.setOnSuccess((Callback<RecentEdit>) this::showRecentEdit);
        listener.execute();

        adapter.reload();
        // The empty view is shown only when the reload leaves zero items.
        emptyView.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }

    private void showRecentEdit(RecentEdit item) {
        // The record is shown only if its file still exists as a regular file; otherwise the
        // button keeps its no-recent state.
        if (item != null && item.getFile().isFile()) {
            recentBtn.setTag(item);
            recentBtn.setText(UiUtil.getString(R.string.recent_edit, " " + FileUtil.getFileName(item.getPath())));
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof Book) {
            Book book = (Book) item;
            // A long press on a book opens its directory; any other item falls through to the base
            // class.
            OperationActivity.openFile(this, book.getDir());
            return true;
        }
        return super.onItemLongClick(parent, view, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book;
    }

    @OnClick
    public void openRecentEdit(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof RecentEdit)) return;

        RecentEdit item = (RecentEdit) tag;
        EditActivity.start(this, item.getFile());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list delegate is installed before initList runs.
        getComponent(ListPageComponent.class).setDelegate(new BookListDelegate(this));
        initList();

        EventRecorder.getInstance().recordPage(Events.Page.BOOK);

        // Register to receive file operation broadcasts
        FileOptBroadcastReceiver receiver = new FileOptBroadcastReceiver();
        receiver.setListener(this::refreshOnFileMessage);
        receiver.register(this);
    }

    // Refresh book list on receive broadcast
    private void refreshOnFileMessage(FileMessage message) {
        // Broadcasts that arrive while the page is hidden or not resumed are ignored.
        if (!isVisible() || !isResumed()) return;
        if (message.matchesFile(BookDirManager.getInstance().getBookDir()))
            refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.frag_write_book, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The recycler view id is set before super.onViewCreated, ahead of the base class's view
        // setup.
        setRecyclerViewId(R.id.recyclerView_frag_book);

        super.onViewCreated(view, savedInstanceState);
        // Setup fab
        setupFab();
        // Setup book bar
        bookBarScroll = new ScrollHider(bookBar);
        // The book bar hider starts at offset 0. Like the create button, it gets its scroll
        // listener reset and attached to the list.
        bookBarScroll.initWithOffset(0);
        RecyclerView lv = getRecyclerView();
        HideScrollListener listener = bookBarScroll.getScrollListener();
        listener.reset();
        lv.addOnScrollListener(listener);

        // The toolbar's hider for this list; refresh shows it again.
        listHelper = getComponent(ToolbarComponent.class).hideOnScroll(getRecyclerView());

        // Extra bottom padding of the list by the small toolbar height
        int bound = ToastUtil.getInstance().getDimensionPx(R.dimen.toolbar_height_small);
        InsetsHelper insetsHelper = InsetsHelper.INSTANCE;
        // The bottom padding is the bottom inset plus the small toolbar height, so extra space
        // equal to that height is left below the last row.
        InsetsPadding padding = insetsHelper.paddingBottom(getRecyclerView());
        padding.addExtra(bound);
        padding.apply();

        insetsHelper.marginBottom(bookCreateBtn).apply();
    }

    @OnClick
    public void createBook() {
        File parent = BookDirManager.getInstance().getBookDir();
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // A null or non-directory book dir shows a toast instead of the dialog.
        if (parent == null || !parent.isDirectory()) {
            ToastUtil.getInstance().show(R.string.book_dir_is_unavailable);
            return;
        }
        BookCreateDlgFrag dialog = BookCreateDlgFrag.newInstance(false);
        // A book created in the dialog opens straight into BookActivity.
        dialog.setOnCreatedListener(this::openBook);
        dialog.show(activity);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof Book)) return;
        // Rapid repeated taps are dropped.
        if (UiUtil.isFastClick()) return;

        Book book = (Book) item;
        try {
            // The book directory is created if it is missing. An IOException shows a toast and
            // refreshes the list instead of opening the book.
            FileUtil.ensureDir(book.getDir());
            BookActivity.start(this, book);
        } catch (IOException e) {
            ToastUtil.getInstance().show(R.string.book_dir_is_unavailable);
            refresh();
        }
    }

    private void openBook(Book book) {
        BookActivity.start(this, book);
    }
}
