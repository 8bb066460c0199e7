/*
 * Shows the editor's action menu as a pop-in dialog: a two-column grid of EditMenuItem entries
 * from the panel registry, plus four fixed buttons for full screen, file info, sharing and backup
 * restore. Every action first dismisses the dialog and then works through the edit activity's
 * funs, so the menu keeps no editor state of its own. A tap on the root view outside the card
 * closes it. Restoring a backup replaces the editor text through EditContent and then moves the
 * cursor to the start on a delayed handler message.
 */
package core.writer.activity.edit.fun;

import android.content.Intent;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import core.common.adapter.AdapterHolder;
import core.common.adapter.BaseRecyclerAdapter;
import core.common.util.FileOps;
import core.common.util.ShareHelper;
import core.writer.R;
import core.writer.activity.dlg.BackupRestoreDlg;
import core.writer.activity.edit.EditActivity;
import core.writer.activity.edit.EditContent;
import core.writer.activity.edit.panel.EditMenuItem;
import core.writer.activity.edit.panel.InfoPanel;
import core.writer.analytics.Tracker;
import core.writer.base.BaseDialogFragment;
import core.writer.db.backup.BackupV1;
import core.writer.util.Toaster;

public class EditMenuDlgFrag extends BaseDialogFragment {

    public static final String TAG = "EditMenuDlgFrag";

    @BindView CardView cardView;
    @BindView RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        setAnimStyle(R.style.WinAnimPopInStyle);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap that reaches the root view dismisses the dialog.
        view.setOnClickListener(this::dismissOnTap);

        // A clickable card consumes taps inside it, so they do not fall through to the root view's
        // dismiss listener.
        cardView.setClickable(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        MenuAdapter adapter = new MenuAdapter();
        recyclerView.setAdapter(adapter);
        // The listener is given the adapter so the clicked position can be turned back into its
        // menu item.
        adapter.setOnItemClickListener((parent, itemView, position) -> onMenuItemClick(adapter, parent, itemView, position));
    }

    private void dismissOnTap(final View view) {
        dismiss();
    }

    /**
     * Dismisses first, then runs the item at the clicked position; the cast holds because the
     * adapter is built only from entries queried by EditMenuItem.class.
     */
    private void onMenuItemClick(final MenuAdapter adapter, final ViewGroup parent, final View view, final int position) {
        dismiss();
        EditMenuItem menuItem =
                (EditMenuItem) adapter.getItem(position);
        menuItem.perform();
    }

    private class MenuAdapter extends BaseRecyclerAdapter<EditMenuItem> {
        public MenuAdapter() {
            // Rows come from the panel registry queried by EditMenuItem.class; each row uses the
            // dlg_editmenu_item layout with a title and an icon.
            super(R.layout.dlg_editmenu_item, getPanelRegistry().getItems(EditMenuItem.class));
        }

        @Override
        protected void bindItem(final AdapterHolder holder, final int position, final EditMenuItem item, final int viewType) {
            holder.setText(R.id.textView_dlg_editmenu_item_title, item.getTitle());
            holder.setImageResource(R.id.imageView_dlg_editmenu_item_icon, item.getIcon());
        }
    }

    @SuppressWarnings("unused")
    @OnClick void setFullScreen() {
        dismiss();
        getFun(FullScreenFeature.class).setFullScreen(true);
    }

    @SuppressWarnings("unused")
    @OnClick void showInfo() {
        dismiss();
        InfoPanel.create(((EditActivity) getActivity()).getFile()).show(getActivity());
        Tracker.getInstance().getStats().recordAction("info");
    }

    @SuppressWarnings("unused")
    @OnClick public void share() {
        dismiss();
        EditContent editContent = getFun(EditContent.class);
        startActivity(Intent.createChooser(
                ShareHelper.createShareIntent(
                        FileOps.toShareUri(getFun(BackupFileSource.class).getBackupFile()),
                        editContent.getContent()
                ),
                Toaster.getInstance().getString(R.string.select_app)
        ));
    }

    @SuppressWarnings("unused")
    @OnClick public void showBackup() {
        dismiss();
        // The activity is captured here so the restore callback can still reach its fun registry
        // after this dialog has been dismissed.
        EditActivity activity = (EditActivity) getActivity();
        BackupRestoreDlg.create(activity.getFile().getAbsolutePath())
                .setOnRestoreListener(backupV1 -> restoreBackup(activity, backupV1))
                .show(getActivity());
        Tracker.getInstance().getStats().recordAction("restore");
    }

    /**
     * Writes the backup's text into the editor, shows a confirmation toast and answers true to the
     * restore dialog.
     */
    private Boolean restoreBackup(final EditActivity activity, final BackupV1 backupV1) {
        String content = backupV1.getContent();
        EditContent editContent = activity.getFunRegistry().find(EditContent.class);
        editContent.setContent(content);

        // The cursor reset to offset 0 runs 100 ms later on the handler instead of directly after
        // setContent.
        getHandler().postDelayed(() -> resetCursor(editContent), 100L);

        Toaster.getInstance().show(R.string.data_has_been_restored);
        return true;
    }

    private static void resetCursor(EditContent editContent) {
        editContent.setCursor(0);
    }
}
