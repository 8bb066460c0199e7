/*
 * Lists the entries of one directory in a RecyclerView and opens them: a tap sends directories to
 * DetailActivity and text files to EditActivity, and a long press on a file opens its details. The
 * content source and the directory come from the fragment arguments and are read lazily through
 * getSource and getFile. initRecycler builds the adapter with a filter. J_ then points the adapter
 * at the directory and shows or hides an empty-list message depending on the result.
 */
package core.writer.activity.novel.tab;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.detail.DetailActivity;
import core.writer.activity.edit.EditActivity;
import core.writer.activity.novel.NovelConstants;
import core.writer.base.frag.BaseFragment;
import core.writer.data.source.ContentSource;
import core.writer.util.file.FileType;
import core.writer.view.ListViewStyler;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件夹 和 txt 列表界面
 */

public class DirFrag extends BaseFragment {

    public static final String TAG = "DirFrag";
    @BindView(R.id.viewStub_frag_dir)
    ViewStub emptyStub;
    /**
     * Null until initRecycler runs; J_ and both click handlers rely on it.
     */
    private ChapterListAdapter adapter;
    /**
     * Inflated from emptyStub the first time the list is empty, then reused.
     */
    TextView emptyView;
    private ContentSource source;
    private File file;

    public static DirFrag newInstance(ContentSource source, File file) {
        Bundle args = new Bundle();
        args.putSerializable(ContentSource.class.getCanonicalName(), source);
        args.putSerializable(File.class.getCanonicalName(), file);
        DirFrag fragment = new DirFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.frag_dir);
    }

    @Override
    protected void initRecycler(RecyclerView recycler) {
        super.initRecycler(recycler);
        // Only at the source's root directory are the NovelConstants.EXCLUDE_DIR entries filtered
        // out on top of the text-file filter; deeper directories use the plain text-file filter.
        FileFilter filter = getSource().getRoot().equals(getFile()) ? FileType.TXT.exclude(NovelConstants.EXCLUDE_DIR) : FileType.TXT;

        adapter = new ChapterListAdapter(filter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        ListViewStyler.apply(recycler);
    }

    @Override
    public void J_() {
        super.J_();
        // Skipped until the recycler is set up, because there is no adapter to refresh before
        // then.
        if (adapter == null)
            return;
        adapter.setDirectory(getFile());
        if (adapter.isEmpty()) {
            // A ViewStub can be inflated only once, so the resulting TextView is kept and shown or
            // hidden later instead of being inflated again.
            if (emptyView == null) {
                emptyView = (TextView) this.emptyStub.inflate();
                emptyView.setText(R.string.no_items_here);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            // INVISIBLE rather than GONE keeps the message's layout space while items are shown.
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    public ContentSource getSource() {
        // Read from the arguments on first use and cached; the key is the class's canonical name,
        // the same key newInstance writes.
        if (source == null) {
            source = (ContentSource) getArguments().getSerializable(ContentSource.class.getCanonicalName());
        }
        return source;
    }

    public File getFile() {
        if (file == null) {
            file = (File) getArguments().getSerializable(File.class.getCanonicalName());
        }
        return file;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View v, int position) {
        super.onItemClick(viewGroup, v, position);
        Object item = adapter.getItem(position);
        if (item instanceof File) {
            File file = (File) item;
            // Files that are neither directories nor accepted text files are ignored.
            if (file.isDirectory()) {
                DetailActivity.start(this, file);

            } else if (FileType.TXT.accept(file)) {
                EditActivity.start(this, file);
            }
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View v, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof File) {
            File file = (File) item;
            // Only a file consumes the long press by returning true; directories and any other
            // item return false so the event passes on.
            if (file.isFile()) {
                DetailActivity.start(this, file);
                return true;
            }
        }
        return false;
    }

}
