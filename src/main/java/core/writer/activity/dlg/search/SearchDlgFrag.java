/*
 * Runs a bottom-sheet dialog that searches files under one directory and lists either matching
 * search results or, when the query is empty, every file. Each edit of the query schedules a
 * message on a handler, and the handler calls refreshList. refreshList serves a non-empty trimmed
 * query from searchCache or starts an async SearchTask, and serves an empty query from allFiles or
 * starts a one-time ListFilesTask. searchCache and allFiles persist across refreshes for the
 * dialog's lifetime. A click opens the chosen file in the editor, a long click opens its operation
 * page, and both dismiss the dialog.
 */
package core.writer.activity.dlg.search;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.mate.async.AutoListener;
import core.writer.R;
import core.writer.activity.edit.EditActivity;
import core.writer.activity.operation.OperationActivity;

import app.common.adapter.listener.OnItemClickListener;
import app.common.adapter.listener.OnItemLongClickListener;
import app.common.os.WeakHandler;
import app.common.util.func.Callback;
import app.common.util.io.FileUtil;
import app.writer.data.file.FileCenter;
import app.writer.data.file.FileItem;
import app.writer.data.file.ListFilesTask;
import app.writer.data.search.SearchCenter;
import app.writer.data.search.SearchResult;
import app.writer.data.search.SearchTask;
import app.writer.stat.Stats;
import app.writer.stat.event.StatEvents;
import app.writer.text.SimpleTextWatcher;
import app.writer.toast.ToastUtil;
import app.writer.ui.dialog.BaseSheetDlgFrag;
import app.writer.ui.dialog.search.SearchAdapter;
import app.writer.widget.ClearBtnWatcher;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchDlgFrag extends BaseSheetDlgFrag implements OnItemClickListener, OnItemLongClickListener {
    @BindView
    public EditText editText;
    @BindView
    public ImageButton clearBtn;
    @BindView
    public RecyclerView recyclerView;
    @BindView
    public View emptyView;
    @BindView
    public View closeBtn;

    /**
     * Filled lazily by getUnderDir from the "under_dir" argument; stays null until first asked
     * for.
     */
    public File underDir;
    public SearchAdapter adapter;

    /**
     * Null until ListFilesTask first succeeds; after that, empty queries reuse it and start no new
     * task.
     */
    public List<FileItem> allFiles;

    /**
     * Keyed by the trimmed query text; entries are added by onSearchResult and never removed here.
     */
    public final Map<String, List<SearchResult>> searchCache = new ConcurrentHashMap<>();
    /**
     * Each message it receives runs refreshList; the text watcher schedules those messages and
     * onDestroy releases the handler.
     */
    public final SearchHandler handler = new SearchHandler(this);

    public static class SearchHandler extends WeakHandler<SearchDlgFrag> {
        public SearchHandler(SearchDlgFrag slave) {
            super(slave);
        }

        @Override
        public void handle(SearchDlgFrag slave, Message msg) {
            slave.refreshList();
        }
    }

    /**
     * The directory travels in the arguments Bundle under "under_dir", where getUnderDir reads it
     * back.
     */
    public static SearchDlgFrag newInstance(File underDir) {
        Bundle args = new Bundle(1);
        args.putSerializable("under_dir", underDir);
        SearchDlgFrag frag = new SearchDlgFrag();
        frag.setArguments(args);
        return frag;
    }

    @OnClick
    public void clearSearch() {
        // Setting empty text fires the text watcher with length 0, so the list refreshes without
        // delay and shows all files.
        if (editText != null) editText.setText("");
    }

    public File getUnderDir() {
        // Requires the fragment to have been built by newInstance; the first read is kept in
        // underDir for later calls.
        if (underDir == null) underDir = (File) getArguments().getSerializable("under_dir");
        return underDir;
    }

    public void refreshList() {
        // Trimming makes " notes " and "notes" share one cache entry and one search.
        String key = editText.getText().toString().trim();

        // search for the key, using the cache where possible
        if (!TextUtils.isEmpty(key)) {
            List<SearchResult> list = searchCache.get(key);

            // cache miss, search and cache the result
            if (list == null) {
                // The key is captured here, so onSearchResult later checks it against whatever
                // text the field holds by then.
                AutoListener listener = SearchCenter.getInstance()
                    .access(new SearchTask(FileUtil.getPath(getUnderDir()), key))
                    .async()
                    .bind(this);
                listener.setOnSuccess((Callback<List>) results -> onSearchResult(key, results));
                listener.start(new Void[0]);
            }
            // cache hit
            else {
                adapter.display(list);
                emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
        // empty key, display all files
        else {
            // allFiles is null only before the first successful load; the empty view stays hidden
            // while files are listed.
            if (allFiles != null) {
                adapter.displayFiles(allFiles);
                emptyView.setVisibility(View.GONE);
            } else {
                AutoListener listener = FileCenter.getInstance()
                    .access(new ListFilesTask())
                    .async()
                    .bind(this);
                listener.setOnSuccess((Callback<List>) this::onAllFilesLoaded);
                listener.start(new Void[0]);
            }
        }
    }

    /**
     * Caches the list under the searched key before showing it, so a repeat of the same query
     * skips the search. The list is shown only if the key still matches the current text.
     */
    private void onSearchResult(String key, List list) {
        searchCache.put(key, list);
        if (key.equals(editText.getText().toString().trim())) {
            adapter.display(list);
            emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // The second argument to log is false here; the item click handlers pass true for search
        // results.
        Stats.getInstance().log(StatEvents.Action.SEARCH, false);
    }

    private void onAllFilesLoaded(List list) {
        // A null result is stored as an empty list, so the next empty query reuses it and starts
        // no new load.
        allFiles = list != null ? list : Collections.emptyList();
        adapter.displayFiles(list);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ties the handler's lifetime to this fragment, since refreshList touches the fragment's
        // views.
        handler.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // close button
        closeBtn.setOnClickListener(this::closeDialog);

        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text refreshes 200 ms later, while clearing the field refreshes with
                // no delay.
                handler.schedule(s.length() > 0 ? 200L : 0L);
            }
        });

        adapter = new SearchAdapter();
        // A second watcher on the same field drives only the clear button.
        editText.addTextChangedListener(new ClearBtnWatcher(clearBtn));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        editText.setHint(ToastUtil.getInstance().format(R.string.format_search_in, FileUtil.getName(getUnderDir())));
        // The field is empty at this point, so the first refresh shows all files, loading them if
        // needed.
        refreshList();
    }

    /**
     * opens the operation page of the long-clicked item
     */
    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, int position) {
        // A FileItem gives its file and a SearchResult gives getTxt(); any other item leaves file
        // null, so nothing opens and false is returned. Returning true consumes the long click.
        Object data = adapter.getItem(position);

        File file = null;

        // file item
        if (data instanceof FileItem) {
            file = ((FileItem) data).getFile();
            Stats.getInstance().log(StatEvents.Action.DETAIL, false);
        }

        // search result
        else if (data instanceof SearchResult) {
            file = ((SearchResult) data).getTxt();
            Stats.getInstance().log(StatEvents.Action.DETAIL, true);
        }

        if (file != null) {
            OperationActivity.start(this, file);
            dismiss();

            return true;
        }

        return false;
    }

    /**
     * opens the clicked item in the editor
     */
    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position) {
        // Resolves the file as onItemClickLong does; the stats flag is true only for search
        // results, and an unresolved item leaves the dialog open.
        Object data = adapter.getItem(position);

        File file = null;

        // file item
        if (data instanceof FileItem) {
            file = ((FileItem) data).getFile();
            Stats.getInstance().log(StatEvents.Action.OPEN, false);
        }

        // search result
        else if (data instanceof SearchResult) {
            file = ((SearchResult) data).getTxt();
            Stats.getInstance().log(StatEvents.Action.OPEN, true);
        }

        if (file != null) {
            EditActivity.start(this, file);
            dismiss();
        }
    }

    private void closeDialog(View v) {
        // Closes through the sheet helper rather than calling dismiss directly.
        getSheetHelper().close();
    }
}
