/*
 * Shows the book panel: a three-column grid of BookAdapter items, a bar whose button reopens the
 * most recently edited novel file, and an empty-state view. onViewCreated builds two ViewHelper
 * offset controllers on the list, and initRecyclerView wires the adapter and registers for cloud
 * sync events. refresh resets both controllers, clears the recent button, starts an EditRecordDao
 * query on the novel directory and reloads the adapter. A finished sync, d(Bundle) and a failed
 * book open all lead back to refresh. The recent button's tag carries the EditRecordV1 from
 * showRecentEdit to openRecentEdit.
 */
package core.writer.activity.main.main;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import core.common.adapter.RecyclerAdapterHolder;
import core.common.util.FileOps;
import core.writer.R;
import core.writer.activity.dlg.DialogManager;
import core.writer.activity.edit.EditActivity;
import core.writer.activity.novel.NovelActivity;
import core.writer.base.fragment.BaseFragment;
import core.writer.cloud.CloudBroadcast;
import core.writer.db.edit.EditRecordDao;
import core.writer.db.edit.EditRecordQuery;
import core.writer.db.edit.EditRecordV1;
import core.writer.model.novel.ContentSource;
import core.writer.track.Tracker;
import core.writer.util.TimeUtils;
import core.writer.util.Toaster;
import core.writer.util.file.AppFiles;
import core.writer.view.ListViewStyler;
import core.writer.view.ViewHelper;

import java.io.File;
import java.io.IOException;

/**
 * 书籍面板
 */
public class BookFrag
        extends BaseFragment
        implements RecyclerAdapterHolder.AdapterListener {
    public static final String TAG = "BookFrag";

    @BindView(R.id.viewGroup_frag_book_container)
    FrameLayout containerLayout;

    @BindView(R.id.bookBar_frag_book_bar)
    View bookBar;

    @BindView(R.id.button_frag_book_bar_recent)
    Button recentBtn;

    @BindView(R.id.textView_frag_book_empty)
    View emptyView;

    ViewHelper
            /**
             * MainFrag提供的位移控制器
             */
            mainFragHelper,
            /**
             * bookBar的位移控制器
             */
            bookBarHelper;

    BookAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list id is set before super.onViewCreated, and getListView() is read for the two
        // helpers only after that call returns.
        setListViewId(R.id.recyclerView_frag_book);
        super.onViewCreated(view, savedInstanceState);
        // mainFragHelper comes from the enclosing MainFrag, so this fragment must be hosted inside
        // one; bookBarHelper ties the book bar to the same list.
        mainFragHelper = findParent(MainFrag.class).createBookHelper(getListView());
        bookBarHelper = ViewHelper.create(getListView(), bookBar, 0);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        // 设置View风格
        ListViewStyler.apply(recyclerView);

        // The adapter is created here, so refresh, which calls adapter.reload, depends on
        // initRecyclerView having run first.
        adapter = new BookAdapter();
        adapter.setAdapterListener((RecyclerAdapterHolder.AdapterListener) this);

        // Three columns in total; the adapter's span lookup decides how many of them each item
        // occupies.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(adapter.getSpanSizeLookup());

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // 同步广播
        new CloudBroadcast()
                .setListener(this::onSyncEvent)
                .register(this, true);
    }

    private void onSyncEvent(CloudBroadcast.Event event) {
        // Only SYNC_FINISH reloads the panel; every other sync event is ignored.
        switch (event) {
            case SYNC_FINISH:
                refresh();
                break;
        }
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        requestRefresh();

        // 追踪统计Frag的使用
        Tracker.getInstance()
                .getFragTracker().track("book");
    }

    @Override
    public void refresh() {
        super.refresh();
        // 重置位移控制器
        mainFragHelper.reset();
        bookBarHelper.reset();

        // 重设recentBtn的tag、文本
        recentBtn.setTag(null);
        // The tag is cleared together with the text, so a stale record can't be opened while the
        // new query runs; showRecentEdit sets it again only for a record whose file still exists.
        recentBtn.setText(R.string.no_recent_edit);

        // 查找最近编辑的小说
        EditRecordDao.getInstance().access(new EditRecordQuery(AppFiles.getNovelDir()))
                .newTask().bindLifecycle((LifecycleOwner) this)
                .doOnSuccess((record) -> showRecentEdit(record))
                .execute(new Void[0]);

        // The empty view is shown only when the reloaded adapter reports zero items.
        adapter.reload();
        // 设置empty的可见性
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示最近编辑
     *
     * @param record 最近进行过操作的EditRecord
     */
    private void showRecentEdit(EditRecordV1 record) {
        // A null record, or one whose file is no longer a regular file, leaves the button with the
        // no-recent-edit text and a null tag, so clicking it does nothing.
        if (record == null) return;
        if (!record.getFile().isFile()) return;

        recentBtn.setTag(record);
        // The label is the recent_edit string filled with a space plus the file name taken from
        // the record's path.
        recentBtn.setText(TimeUtils.getString(R.string.recent_edit, " " + FileOps.getName(record.getPath())));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.frag_main_novel, menu);
    }

    @OnClick(R.id.imageButton_frag_book_bar_menu)
    public void showMenu(View view) {
    }

    @OnClick(R.id.button_frag_book_bar_recent)
    public void openRecentEdit(View view) {
        // Reads the record stored by showRecentEdit; any other tag, including null, makes the
        // click a no-op.
        Object tag = view.getTag();
        if (tag instanceof EditRecordV1) {
            EditActivity.start(this, ((EditRecordV1) tag).getFile());
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View target, int position) {
        // Only ContentSource items open a book; other item types are ignored.
        Object item = adapter.getItem(position);
        if (item instanceof ContentSource) {
            ContentSource contentSource = (ContentSource) item;
            try {
                // The book directory is checked before NovelActivity starts; if the check throws
                // IOException, a toast is shown and the panel is refreshed so the list matches the
                // disk again.
                FileOps.checkDir(contentSource.getDir());
                // 打开书籍
                NovelActivity.start(BookFrag.this, contentSource);
            } catch (IOException e) {
                Toaster.getInstance().show(R.string.novel_dir_is_unavailable);
                refresh();
            }
        }
    }

    public void showNovelDirDialog() {
        // The dialog opens only when the novel directory is non-null and is an existing directory;
        // otherwise a toast reports it as unavailable.
        File novelDir = AppFiles.getNovelDir();
        if (novelDir == null || !novelDir.isDirectory()) {
            Toaster.getInstance().show(R.string.novel_dir_is_unavailable);
            return;
        }

        DialogManager.newInstance().prepare().show(u());
    }

}
