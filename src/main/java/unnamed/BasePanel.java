package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A file drawer page (ToolbarScreen) under the names its panels use: the drawer is the host, the
 * page's list, bar, bottom row and its label keep their views, and the page's events reach the
 * panel's hooks (shown or hidden, set up, opened, resumed, attached, a text loaded or moved, a
 * pick listener).
 */
public abstract class BasePanel extends ToolbarScreen {
    public final FontSettingsView host() {
        return getComponent();
    }

    public final Toolbar toolbar() {
        return getToolbar2();
    }

    public final RecyclerView recyclerView() {
        return getColumnView2();
    }

    public final TextView headerText() {
        return getNamespaceText2();
    }

    public final View actionButton() {
        return getNextNamespaceView2();
    }

    /** Whether the page's views are already made. */
    public final boolean isClosed() {
        return isContainerAttached();
    }

    @Override
    public void onLoadingChanged(boolean hidden) {
        onHiddenChanged(hidden);
    }

    public void onHiddenChanged(boolean hidden) {
        super.onLoadingChanged(hidden);
    }

    @Override
    public void inflateLayout() {
        setupViews();
    }

    public void setupViews() {
        super.inflateLayout();
    }

    @Override
    public void onReady() {
        onOpened();
    }

    public void onOpened() {
    }

    @Override
    public void onShow() {
        onResumed();
    }

    public void onResumed() {
    }

    @Override
    public void onAttach() {
        onAttached();
    }

    public void onAttached() {
    }

    @Override
    public void addFileListener(Function1<? super File, Unit> listener) {
        setOnFileSelected(listener);
    }

    public void setOnFileSelected(Function1<? super File, Unit> listener) {
    }

    @Override
    public void onFileLoaded(File file) {
        onFileOpened(file);
    }

    public void onFileOpened(File file) {
    }

    @Override
    public void onFileMoved(File src, File dest) {
        onFileRenamed(src, dest);
    }

    public void onFileRenamed(File src, File dest) {
    }
}
