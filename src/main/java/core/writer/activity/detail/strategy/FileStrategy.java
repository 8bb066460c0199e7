/*
 * Shows the host activity's file as a bottom-sheet detail panel. onCreated sets the title to the
 * file's base name and installs a background drawable that fades with the sheet's slide offset. It
 * fills a DetailAdapter on the bound list with action rows and info rows, and posts collapseSheet
 * 200 ms later. The sheet callback finishes the fragment once the sheet reports state 5.
 * Background taps and the resume check for a deleted file both close the panel through hide.
 * recyclerView must already be bound when onCreated runs, because BottomSheetBehavior.from reads
 * it.
 */
package core.writer.activity.detail.strategy;

import android.os.Parcelable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;

import butterknife.BindView;

import core.lib.util.FileOps;
import core.writer.R;
import core.writer.activity.detail.DetailActivity;
import core.writer.activity.detail.DetailAdapter;
import core.writer.activity.detail.action.ActionItem;
import core.writer.activity.detail.action.ActionItems;
import core.writer.activity.detail.action.ActionItemsExtra;
import core.writer.base.BaseActivity;
import core.writer.base.BaseDetailFragment;
import core.writer.util.TimeUtils;
import core.writer.util.Toaster;
import core.writer.util.file.FileType;
import core.writer.view.ColorEvaluateDrawable;
import core.writer.view.NoAnimItemAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileStrategy extends BaseDetailFragment implements BaseActivity.BackPressListener {
    public static final String TAG = "FileStrategy";

    @BindView
    RecyclerView recyclerView;

    private ColorEvaluateDrawable background;
    private BottomSheetBehavior sheetBehavior;
    private DetailAdapter adapter;

    /**
     * Casts the host to DetailActivity, so a host of any other type throws ClassCastException
     * here; the title and the info rows both read the file through this method.
     */
    public final File getFile(){
        return ((DetailActivity) getHostActivity()).getFile();
    }

    @Override
    public void onCreated(Parcelable savedState) {
        super.onCreated(savedState);
        setTitle(FileOps.getBaseName(getFile()));
        background = new ColorEvaluateDrawable(Integer.MIN_VALUE);

        final var root = getRootView();
        root.setBackground(background);

        final var act = this;
        // Taps on the root outside the sheet's list close the panel through hide.
        root.setOnClickListener(v->act.onBackgroundClick(v));

        sheetBehavior = BottomSheetBehavior.from(recyclerView);
        // 5: hidden
        sheetBehavior.b(5);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // 2: settling, 5: hidden
                if (newState != 2 && newState == 5) {
                    act.finish();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Offsets from -1 (hidden) to 0 (collapsed) map to fractions 0 to 1, so -0.25
                // gives 0.75; positive offsets while expanding past collapsed leave the background
                // as it is.
                if (slideOffset >= -1 && slideOffset <= 0) {
                    background.setFraction(slideOffset + 1);
                }
            }
        });
        // The sheet starts in state 5 and moves to state 4 only when this delayed call runs 200 ms
        // later.
        getHandler().postDelayed(()-> act.collapseSheet(), 200);
        getHostActivity().addBackPressListener(this);

        final var actions = buildActions(getFile());
        final var infoItems = buildInfoItems(getFile(), savedState);
        // adapter is assigned only here, so addInfoItem called before onCreated would throw
        // NullPointerException.
        adapter = new DetailAdapter(this, actions, infoItems);

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setItemAnimator(new NoAnimItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void onBackgroundClick(View v) {
        hide();
    }

    private void collapseSheet() {
        // 4: collapsed
        sheetBehavior.b(4);
    }

    /**
     * The File parameter is not used here; subclasses can override this method to add actions for
     * the file.
     */
    protected List<ActionItem> buildActions(File bindFile) {
        final var actions = new ArrayList<ActionItem>(4);
        actions.add(ActionItems.DEFAULT);
        actions.add(ActionItemsExtra.DEFAULT);

        return actions;
    }

    /**
     * Builds five rows: name, type, size, modification time and parent directory; size and time
     * read getFile() and the other rows read f.
     */
    protected List<InfoItem> buildInfoItems(File f, Parcelable savedState) {
        final var infoItems = new ArrayList<InfoItem>(10);

        infoItems.add(new InfoItem(R.string.name, FileOps.getName(f)));
        infoItems.add(new InfoItem(R.string.type, FileType.of(f).getName()));
        infoItems.add(new InfoItem(R.string.size, Formatter.formatFileSize(getHostActivity(), getFile().length())));
        infoItems.add(new InfoItem(R.string.time, TimeUtils.format(getFile().lastModified())));

        final var parent = f.getParentFile();
        // A file with no parent, such as a bare relative name, shows "/"; for /sdcard/notes/a.txt
        // the row shows /sdcard/notes.
        var path = parent == null ? "/" : parent.getAbsolutePath();
        infoItems.add(new InfoItem(R.string.position, path));

        return infoItems;
    }

    public void addInfoItem(InfoItem item) {
        adapter.addItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a file deleted while the screen was in the background closes
        // the panel and shows a toast.
        if (!getFile().exists()) {
            Toaster.get().show(R.string.file_not_exists_or_has_been_deleted);
            hide();
        }
    }

    @Override
    public boolean hide() {
        // 5: hidden
        sheetBehavior.b(5);
        final var act = this;
        // finish runs 500 ms after the hide request, independent of the state callback, which also
        // calls finish when the sheet reaches state 5; the method always returns true.
        getHandler().postDelayed(()->act.finish(),500);
        return true;
    }
}
