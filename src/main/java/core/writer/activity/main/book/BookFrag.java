/*
 * Shows the novel list in a three-column grid, with a bar above it whose button reopens the most
 * recently edited file. Once the view exists, the recycler is prepared first and then the two
 * FileListController helpers are created. refresh() updates both helpers, reloads the adapter and
 * starts an asynchronous lookup of the latest edit record, whose result fills the recent button
 * when it arrives. A finished cloud sync triggers the same refresh. The recent button carries the
 * accepted record in its tag, so the click handler opens a file only when a record was set.
 */
package core.writer.activity.main.book;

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

import core.lib.adapter.ItemListener;
import core.lib.util.ErrorLog;
import core.lib.util.FileUtil;
import core.writer.R;
import core.writer.model.novel.NovelInfo;
import core.writer.activity.dlg.DialogManager;
import core.writer.activity.edit.EditActivity;
import core.writer.activity.main.MainFrag;
import core.writer.activity.novel.NovelActivity;
import core.writer.base.list.BaseListFrag;
import core.writer.analytics.Analytics;
import core.writer.cloud.CloudBroadcast;
import core.writer.db.edit.EditRecordDb;
import core.writer.db.edit.EditRecordV1;
import core.writer.db.edit.RecentEditTask;
import core.writer.util.MessageUtil;
import core.writer.util.ResUtil;
import core.writer.util.file.PathUtil;
import core.writer.view.FileListController;
import core.writer.view.ListViewStyler;

import java.io.File;
import java.io.IOException;

public class BookFrag extends BaseListFrag implements ItemListener.Callback {

    public static final String TAG = "BookFrag";

    @BindView(R.id.bookBar_frag_book_bar)
    View bookBar;

    @BindView(R.id.button_frag_book_bar_recent)
    Button recentBtn;

    @BindView(R.id.viewGroup_frag_book_container)
    FrameLayout containerLayout;

    @BindView(R.id.textView_frag_book_empty)
    View emptyView;

    BookAdapter adapter;
    FileListController barHelper;
    FileListController mainTabHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The recycler id is registered before the base class's onViewCreated runs.
        initRecycler(R.id.recyclerView_frag_book);
        super.onViewCreated(view, savedInstanceState);
        // The tab helper comes from the enclosing MainFrag, so this fragment must be hosted inside
        // one; refresh() updates it together with barHelper.
        mainTabHelper = findParentFrag(MainFrag.class).createTabHelper(getBaseActivity());
        barHelper = FileListController.create(getBaseActivity(), bookBar, 0);
    }

    @Override
    protected void onRecyclerReady(RecyclerView recycler) {
        super.onRecyclerReady(recycler);
        ListViewStyler.apply(recycler);
        adapter = new BookAdapter();
        adapter.setItemListener(this);
        // The adapter's span lookup decides how many of the three columns each item takes.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // Registers for cloud sync broadcasts with this fragment as owner.
        new CloudBroadcast().setListener(this::onSyncStatus).register(this, true);
    }

    /**
     * Only SYNC_FINISH reloads the list; every other sync state is ignored.
     */
    private void onSyncStatus(CloudBroadcast.SyncStatus status) {
        switch (status) {
            case SYNC_FINISH:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.with(getContext()).getTracker().screen("book");
    }

    @Override
    public void refresh() {
        super.refresh();
        mainTabHelper.update();
        barHelper.update();
        // The button is reset to the empty state first, because the lookup below is asynchronous
        // and only overwrites the tag and text when a usable record comes back; without the reset,
        // a record from an earlier refresh could stay clickable.
        recentBtn.setTag(null);
        recentBtn.setText(R.string.no_recent_edit);
        RecentEditTask task = new RecentEditTask(PathUtil.getNovelDir());
        // The loader is owned by this fragment and hands its result to showRecentEdit.
        EditRecordDb.getInstance().access(task)
                .createLoader()
                .setOwner(this)
                .setListener(this::showRecentEdit)
                .execute();
        adapter.reload();
        // The empty hint is visible only when the reloaded adapter has zero items.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null record, or one whose file is no longer a regular file, leaves the "no recent edit"
     * state set by refresh().
     */
    private void showRecentEdit(EditRecordV1 editRecord) {
        if (editRecord != null && editRecord.getFile().isFile()) {
            recentBtn.setTag(editRecord);
            // The leading space separates the file name from the text around it in the formatted
            // string.
            String fileName = " " + FileUtil.getNameFromPath(editRecord.getPath());
            recentBtn.setText(ResUtil.getString(R.string.recent_edit, fileName));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.frag_main_novel, menu);
    }

    @OnClick(R.id.imageButton_frag_book_bar_menu)
    public void showMenu(View v) {
    }

    @OnClick(R.id.button_frag_book_bar_recent)
    public void openRecentEdit(View v) {
        // The tag holds an EditRecordV1 only after showRecentEdit accepted one; otherwise it is
        // null and the click does nothing.
        Object editRecord = v.getTag();
        if (editRecord instanceof EditRecordV1) {
            EditActivity.start(this, ((EditRecordV1) editRecord).getFile());
        }
    }

    /**
     * Items that are not NovelInfo are ignored. The novel's directory is checked before the novel
     * screen opens; on IOException the error is logged, a toast is shown and the list is
     * refreshed.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof NovelInfo)) {
            return;
        }

        NovelInfo novelInfo = (NovelInfo) item;
        try {
            FileUtil.checkDir(novelInfo.getPath());
            NovelActivity.start(this, novelInfo);
        } catch (IOException e) {
            ErrorLog.log(e);
            MessageUtil.getInstance().showToast(R.string.novel_dir_is_unavailable);
            refresh();
        }
    }

    /**
     * The choose dialog opens only when the novel directory exists as a directory; a null or
     * missing directory only shows a toast.
     */
    public void chooseNovelDir() {
        File novelDir = PathUtil.getNovelDir();
        if (novelDir == null || !novelDir.isDirectory()) {
            MessageUtil.getInstance().showToast(R.string.novel_dir_is_unavailable);
        } else {
            DialogManager.getInstance().getChooseDialog().show(this);
        }
    }
}
