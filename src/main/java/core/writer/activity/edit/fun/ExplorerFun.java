/*
 * Manages a floating explorer panel over the editor that shows preview fragments in tabs. On first
 * use the panel is inflated into the activity's content container just below the top bar, with
 * drag and resize handlers on its anchors. showFragment swaps in the fragment for a tab title and
 * hands it the text when it implements ContentListener; hideExplorer makes the panel invisible and
 * also answers back presses. When the keyboard opens, onKeyboardChanged moves the panel and, if
 * needed, shrinks it so its bottom stays inside the container, and page changes are passed on to
 * the current fragment if it is a PageListener.
 */
package core.writer.activity.edit.fun;

import android.os.Parcelable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import core.common.util.ArrayUtils;
import core.writer.R;
import core.writer.activity.edit.BaseEditFun;
import core.writer.activity.edit.fun.explorer.MarkdownFrag;
import core.writer.activity.edit.fun.explorer.OutlineFrag;
import core.writer.activity.edit.fun.explorer.SearchFrag;
import core.writer.analytics.Tracker;
import core.writer.base.BaseActivity;
import core.writer.util.Toaster;
import core.writer.view.DragHandler;
import core.writer.view.ResizeHandler;
import core.writer.view.SimpleTabSelectedListener;

public class ExplorerFun extends BaseEditFun implements ExplorerHost, ExplorerDismissible, PageListener,
        BaseActivity.BackPressListener {

    /**
     * A title's index here selects the fragment class at the same index in fragmentClasses.
     */
    private static final int previewTitles[] = {R.string.preview};
    private static final Class fragmentClasses[] = {MarkdownFrag.class, OutlineFrag.class, SearchFrag.class};

    private ExplorerView explorerView;

    @BindView View showBtn;

    private ResizeHandler resizeHandler;
    private DragHandler dragHandler;

    /**
     * The fragment now in frag_container; it is passed to replace so it can be swapped out.
     */
    private Fragment currentFragment;

    @Override
    public void restoreState(final Parcelable state) {
        super.restoreState(state);
        getEditActivity().attachFun(this, 1L);
    }

    @Override
    public void onKeyboardChanged(final boolean open, final int keyboardHeight) {
        // Acts only when the keyboard opens outside full screen, with the panel visible and both
        // handlers reporting disabled.
        if (open && !getEditActivity().isFullScreen() && isExplorerVisible()) {
            if (!dragHandler.isEnabled() && !resizeHandler.isEnabled()) {
                View container = (View) explorerView.getParent();
                // Example: container 1000 px, top bar 100 px, panel 1200 px tall: newY = max(100,
                // -200) = 100, which still overflows, so the panel animates to the default height,
                // say 400, and newY = max(600, 100) = 600.
                if (explorerView.getY() + explorerView.getHeight() > container.getHeight()) {
                    int newY = Math.max(
                            Toaster.getInstance().getDimensionPixelSize(R.dimen.editActivity_topBar_height),
                            container.getHeight() - explorerView.getHeight()
                    );
                    if (newY + explorerView.getHeight() > container.getHeight()) {
                        int newHeight = Toaster.getInstance().getDimensionPixelSize(R.dimen.editActivity_explorer_height);

                        // The handler is disabled for the animation and enabled again right after
                        // it.
                        resizeHandler.setEnabled(false).animateTo(null, newHeight).setEnabled(true);
                        explorerView.forceLayout();
                        newY = Math.max(container.getHeight() - newHeight, newY);
                    }

                    dragHandler.setEnabled(false).animateTo(null, (float) newY).setEnabled(true);
                }
            }
        }
    }

    private ExplorerView ensureExplorerView() {
        // Built once; later calls return the same view.
        if (explorerView == null) {
            ViewGroup contentContainer = getEditActivity().getContentContainer();

            explorerView = (ExplorerView) getEditActivity().getLayoutInflater().inflate(
                    R.layout.activity_edit_explorer, contentContainer, false
            );

            int height = Toaster.getInstance().getDimensionPixelSize(R.dimen.editActivity_explorer_height);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            // The panel starts full width at the default height, just below the top bar.
            explorerView.setY(Toaster.getInstance().getDimensionPixelSize(R.dimen.editActivity_topBar_height));
            contentContainer.addView(explorerView, layoutParams);

            setupExplorer(explorerView);
        }

        return explorerView;
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false when nothing was hidden, so the back press is left to other handling.
        return hideExplorer();
    }

    private void setupExplorer(final ExplorerView explorerView) {
        //noinspection WrongConstant
        for (int previewTitle : previewTitles) {
            TabLayout.Tab tab = explorerView.tabLayout.newTab();
            tab.c(previewTitle);
            explorerView.tabLayout.a(tab);
        }

        explorerView.tabLayout.a(new SimpleTabSelectedListener() {
            @Override
            public void a(final TabLayout.Tab tab) {
                showFragment(previewTitles[tab.getPosition()], null);
                Tracker.getInstance().getStats().recordTabSelect(tab.getPosition(), false);
            }
        });

        explorerView.closeBtn.setOnClickListener(this::onCloseClicked);

        dragHandler = new DragHandler(explorerView).setAnchor(explorerView.dragAnchor)
                .setEnabled(true)
                .setCallback(new DragHandler.DragCallback() {
                    @Override
                    public void onDragStart() {
                        explorerView.setBackgroundResource(R.drawable.bg_dark_accent_stroke);
                    }

                    @Override
                    public void onDragEnd() {
                        explorerView.setBackgroundResource(R.color.Toolbar_Background);
                    }
                });

        // The minimum width is the editor's width at the moment the panel is first built.
        int minWidth = getEditContent().getEditText().getWidth();
        int minHeight = Toaster.getInstance().getDimensionPixelOffset(R.dimen.editActivity_explorer_minHeight);
        resizeHandler = new ResizeHandler(explorerView, minWidth, minHeight).setAnchor(explorerView.resizeAnchor)
                .setEnabled(true)
                .setCallback(new ResizeHandler.ResizeCallback() {
                    @Override
                    public void onResizeStart() {
                        explorerView.setBackgroundResource(R.drawable.bg_dark_accent_stroke);
                    }

                    @Override
                    public void onResizeEnd() {
                        explorerView.setBackgroundResource(R.color.Toolbar_Background);
                    }
                });
    }

    private void onCloseClicked(final View view) {
        hideExplorer();
    }

    @Override
    public void onPageChanged(final int page, final boolean restored) {
        if (currentFragment instanceof PageListener) {
            ((PageListener) currentFragment).onPageChanged(page, restored);
        }
    }

    public boolean isExplorerVisible() {
        return explorerView != null &&
                explorerView.getVisibility() == View.VISIBLE;
    }

    @SuppressWarnings("unused")
    @OnClick public void showMarkdown() {
        // The button stays disabled while the panel is shown; hideExplorer enables it again.
        showBtn.setEnabled(false);
        showFragment(R.string.preview, getEditContent().getContent());
        // The stats index is looked up in ExplorerHost.ExplorerTabs.tabTitles, not in
        // previewTitles.
        int i = ArrayUtils.indexOf(ExplorerHost.ExplorerTabs.tabTitles, R.string.preview);
        Tracker.getInstance().getStats().recordTabSelect(i, true);
    }

    public void showFragment(final int tabTitle, final String content) {
        ensureExplorerView().setVisibility(View.VISIBLE);

        int index = ArrayUtils.indexOf(previewTitles, tabTitle);
        Class clazz = fragmentClasses[index];

        // replace returns the fragment now shown; it gets the content only if it is a
        // ContentListener.
        currentFragment = getEditActivity().getFragments().replace(
                R.id.frag_container, currentFragment, clazz
        );

        if (currentFragment instanceof ExplorerFun.ContentListener) {
            ((ExplorerFun.ContentListener) currentFragment).setContent(content);
        }
    }

    public boolean hideExplorer() {
        // Enables the show button on every call, even when the panel is already hidden.
        showBtn.setEnabled(true);
        // Returns false when the panel was never created or is already invisible.
        if (explorerView == null || explorerView.getVisibility() == View.INVISIBLE) {
            return false;
        } else {
            explorerView.setVisibility(View.INVISIBLE);
            Tracker.getInstance()
                    .getStats()
                    .recordTabHidden(explorerView.tabLayout.getSelectedTabPosition());
            return true;
        }
    }

    public interface ContentListener {
        void setContent(final String content);
    }
}
