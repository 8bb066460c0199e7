/*
 * Shows a book's volumes as pages of a ViewPager with linked tabs and keeps the current page up to
 * date. onCompCreate wires the adapter, the tab sync and a page listener, and subscribes to file
 * broadcasts for the book's directory. It then loads the volume list. Every page refresh passes
 * the shared dragEnabled flag, so pages match the current drag mode. Edit and jump dialogs get a
 * snapshot of the adapter's volumes and call back into openEditor or scrollToFile.
 */
package core.writer.activity.book.tab;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import core.writer.R;
import core.writer.activity.edit.EditActivity;
import core.writer.util.file.FileMessage;
import core.writer.util.file.FileOptBroadcastReceiver;

import lib.base.comp.drag.OnDrag;
import lib.writer.comp.book.TabComp;
import lib.writer.comp.book.dialog.MoveVolumeDialog;
import lib.writer.comp.book.volume.TabCompHost;
import lib.writer.comp.book.volume.VolumeAdapter;
import lib.writer.comp.book.volume.VolumeListCtrl;
import lib.writer.setting.AppSettings;
import lib.writer.setting.option.SortMode;
import lib.writer.widget.DateFormatter;
import lib.writer.widget.PageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookTabComp extends TabComp implements OnDrag, TabCompHost {

    @BindView(R.id.tabLayout_book)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager_book)
    public ViewPager viewPager;

    /**
     * Supplies the pages and reports page views by index; a page view can be null when that page
     * has not been created.
     */
    public VolumeAdapter pagerAdapter;
    /**
     * Drag-sort state shared by all pages; it is passed to every refresh and pushed to existing
     * page views whenever it is toggled.
     */
    public boolean dragEnabled;

    @Override
    public void onCompCreate(Parcelable savedInstanceState) {
        super.onCompCreate(savedInstanceState);
        pagerAdapter = new VolumeAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // 注册滑动监听器。
        viewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A newly selected page is refreshed with the current drag flag, then the volume
                // list controller is refreshed, so its state follows the visible volume.
                pagerAdapter.refreshPage(position, dragEnabled);
                getComp(VolumeListCtrl.class).refresh();
            }
        });
        // 监听文件变动，刷新当前页
        File book = getBook().getDir();
        // The receiver is tied to this component's lifecycle, and its listener filters messages
        // against the book directory captured here.
        FileOptBroadcastReceiver receiver = new FileOptBroadcastReceiver();
        receiver.setListener(message -> onFileChanged(book, message));
        receiver.attachToLifecycle(this);
        reloadVolumes();
        getBookActivity().getCallbacks().add(this, 1L);
    }

    private void onFileChanged(File book, FileMessage message) {
        // Only messages that match the book directory refresh anything, and only the page on
        // screen is refreshed; other pages refresh on their own when they are selected.
        if (message.matchesFile(book)) {
            View view = pagerAdapter.getPageView(viewPager.getCurrentItem());
            if (view instanceof VolumeView) {
                ((VolumeView) view).refresh(true, dragEnabled);
            }
        }
    }

    @Override
    public void reloadVolumes() {
        List<File> volumes = getBook().getVolumes();
        pagerAdapter.setVolumes(volumes);
    }

    private void openEditor(File file) {
        EditActivity.start(this, file);
    }

    @Override
    public void editVolume() {
        int currentItem = viewPager.getCurrentItem();
        int count = pagerAdapter.getCount();
        // The dialog gets a copy of the adapter's volumes in page order, so currentItem indexes
        // the same volume in that list.
        List<File> volumes = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            volumes.add(pagerAdapter.getVolume(i));
        }
        MoveVolumeDialog moveDialog =
                MoveVolumeDialog.newEditInstance(getBook(), volumes, currentItem);
        moveDialog.setOnVolumeSelected(this::openEditor);
        moveDialog.show(getBookActivity());
    }

    @Override
    public void selectVolume() {
        int currentItem = viewPager.getCurrentItem();
        int count = pagerAdapter.getCount();
        List<File> volumes = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            volumes.add(pagerAdapter.getVolume(i));
        }
        MoveVolumeDialog moveDialog =
                MoveVolumeDialog.newJumpInstance(getBook(), volumes, currentItem);
        // Jumping reuses the same snapshot approach; the chosen volume then goes to scrollToFile.
        moveDialog.setOnVolumeSelected(this::scrollToFile);
        moveDialog.show(getBookActivity());
    }

    private void scrollToFile(final File volume) {
        // The volumes are reloaded first, so a volume changed by the dialog is found in a fresh
        // list; indexOf returns a negative value when the file is not there, and then the page
        // stays put.
        reloadVolumes();
        int index = pagerAdapter.indexOf(volume);
        if (index >= 0) {
            viewPager.setCurrentItem(index, true);
        }
    }

    public boolean isDragMode() {
        return dragEnabled;
    }

    @Override
    public boolean toggleDragMode() {
        AppSettings.getPrefs().setSortMode(SortMode.MANUAL_SORT);
        // The flag is flipped, and each page view that exists gets the new state; pages not yet
        // created pick it up through refreshPage.
        dragEnabled = !dragEnabled;
        if (dragEnabled) {
            AppSettings.getPrefs().setSortMode(SortMode.MANUAL_SORT);
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            VolumeView view = (VolumeView) pagerAdapter.getPageView(i);
            if (view != null) {
                view.setDragEnable(dragEnabled);
            }
        }
        return true;
    }

    @Override
    public void refreshCurrentPage() {
        int currentItem = viewPager.getCurrentItem();
        pagerAdapter.refreshPage(currentItem, dragEnabled);
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only in drag mode: it leaves drag mode, and toggleDragMode always
        // returns true; otherwise false lets the host handle back.
        return dragEnabled && toggleDragMode();
    }

    @Override
    public DateFormatter getDateFormatter() {
        return pagerAdapter.getDateFormatter();
    }

}
