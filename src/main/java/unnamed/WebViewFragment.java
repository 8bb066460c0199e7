/*
 * A toolbar page hosting a CoreWebView with an address field and a progress bar, each reached
 * through a view delegate bound by id. Once the view is bound, it loads initialUrl, loads typed
 * text on the field's go action, and sends progress to the bar. Through HistoryCallback, each
 * loaded URL goes to showUrl, which refreshes the title, the address text and the bookmark menu
 * item. Lifecycle hooks pause, resume and finally destroy the web view. canSelect consumes a
 * request only while web history can go back, and saved entries keep the current URL as their
 * content.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import core.writer.widget.web.CoreWebView;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class WebViewFragment extends ToolbarItemBase {
    public final String initialUrl;
    public final int layoutRes = AppResourceIds.webViewLayout;
    public final int menuRes = ResourceIds6.webViewMenu;
    public final LazyView editTextDelegate;
    public final LazyView progressBarDelegate;
    public final LazyView webViewDelegate;
    /**
     * Order matches the getters (0 edit text, 1 progress bar, 2 web view), and each getter passes
     * its own entry to its delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(WebViewFragment.class, "editText", "getEditText()Landroid/widget/EditText;", 0), new PropertyReference1Impl(WebViewFragment.class, "progressBar", "getProgressBar()Landroid/widget/ProgressBar;", 0), new PropertyReference1Impl(WebViewFragment.class, "webView", "getWebView()Lcore/writer/widget/web/CoreWebView;", 0)};

    public WebViewFragment(String initialUrl) {
        super(ResourceIds10.defaultTitle);
        this.initialUrl = initialUrl;
        this.editTextDelegate = ViewBindingDelegate.bind$default(this, ResourceIds12.editText, null, 2, null);
        this.progressBarDelegate = ViewBindingDelegate.bind$default(this, ResourceIds12.progressBar, null, 2, null);
        this.webViewDelegate = ViewBindingDelegate.bind$default(this, ResourceIds12.webView, null, 2, null);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    private final EditText getEditText() {
        return (EditText)this.editTextDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final ProgressBar getProgressBar() {
        return (ProgressBar)this.progressBarDelegate.getValue(this, $$delegatedProperties[1]);
    }

    private final CoreWebView getWebView() {
        return (CoreWebView)this.webViewDelegate.getValue(this, $$delegatedProperties[2]);
    }

    @Override
    public void notifyViewBound(View view) {
        super.notifyViewBound(view);
        // The field shows initialUrl before loading starts, so it matches the page being
        // requested.
        this.getEditText().setText(this.initialUrl);
        this.getEditText().setOnEditorActionListener((v, actionId, event) -> handleEditorAction(this, v, actionId, event));
        this.getWebView().setOnProgress(it -> access$updateProgress(this, it));
        WebViewController engine = this.getWebView().getEngine();
        if (engine != null) {
            // When the engine is null, neither the disable call nor the URL callback is applied.
            engine.setEnabled(false);
        }

        engine = this.getWebView().getEngine();
        if (engine != null) {
            // Every URL the engine reports as loaded reaches showUrl through HistoryCallback.
            engine.setOnUrlLoaded(new HistoryCallback(this));
        }

        this.getWebView().loadUrl(this.initialUrl);
    }

    /**
     * Runs on each loaded URL. It updates the bookmark item first, then the title, then the
     * address text.
     */
    public final void showUrl(String url) {
        this.updateBookmarkMenu(url);
        String pageTitle = this.getWebView().getTitle();
        String title;
        if (pageTitle == null) {
            // Falls back to the default title string when the page reports no title.
            title = AppContext2.getInstance().getString(ResourceIds10.defaultTitle);
        } else {
            title = pageTitle;
        }

        this.setTitle(title);
        // The explorer's bar takes the new title.
        this.getComponent().applyTitle();
        this.getEditText().setText(url);
    }

    /**
     * Stores nothing unless both the page title and the URL are non-empty. After storing, the menu
     * is refreshed, which hides the add item for this URL.
     */
    public final void addBookmark() {
        String title = this.getWebView().getTitle();
        if (title != null && title.length() != 0) {
            String url = this.getWebView().getUrl();
            if (url != null && url.length() != 0) {
                ItemRegistry2.store.add3(new Bookmark(title, url));
                this.updateBookmarkMenu(url);
            }
        }
    }

    public final void updateBookmarkMenu(String url) {
        // The add-bookmark item is visible only when the store does not yet contain the URL.
        boolean isBookmarked = ItemRegistry2.store.contains(url);
        this.getComponent().getBar().setItemVisible(ResourceIds12.menuAddBookmark, !isBookmarked);
    }

    @Override
    public boolean canSelect() {
        boolean handled = false;
        if (this.getWebView().canGoBack()) {
            handled = true;
            this.getWebView().goBack();
        }

        return handled;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Integer menuItemId = menuItem != null ? menuItem.getItemId() : null;
        int id = ResourceIds12.menuAddBookmark;
        if (menuItemId == null || menuItemId != id) {
            id = ResourceIds12.menuReload;
            if (menuItemId == null || menuItemId != id) {
                id = ResourceIds12.menuForward;
                if (menuItemId == null || menuItemId != id) {
                    return super.onMenuItemClick(menuItem);
                }

                if (this.getWebView().canGoForward()) {
                    this.getWebView().goForward();
                }

                return true;
            }

            this.getWebView().reload();
            return true;
        } else {
            this.addBookmark();
            return true;
        }
    }

    @Override
    public int getFlags() {
        return this.menuRes;
    }

    @Override
    public void notifyHidden() {
        super.notifyHidden();
        // Re-checks the bookmark state of the current page each time the page is shown.
        this.updateBookmarkMenu(this.getWebView().getUrl());
        // Resumes the web view here, the counterpart of the pause in notifyViewDetached.
        this.getWebView().onResume();
    }

    @Override
    public void notifyViewDetached() {
        super.notifyViewDetached();
        this.getWebView().onPause();
    }

    @Override
    public PageState buildEntry() {
        PageState entry = super.buildEntry();
        if (entry != null) {
            entry.setContent(this.getWebView().getUrl());

            return entry;
        } else {
            return null;
        }
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        super.onCheckedChanged(checked);
        if (checked) {
            this.getWebView().onResume();
        } else {
            this.getWebView().onPause();
        }
    }

    @Override
    public void notifyShown() {
        super.notifyShown();
        // The web view is destroyed before it is removed from its parent, with false passed as the
        // second argument.
        this.getWebView().destroy();
        ViewUtils2.removeFromParent(this.getWebView(), false);
    }

    // Loads the typed address when the IME "go" action (2) is pressed.
    public static boolean handleEditorAction(WebViewFragment fragment, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String text = fragment.getEditText().getText().toString();
            // Empty text loads nothing.
            String url = text != null && text.length() != 0 ? text : null;
            if (url != null) {
                fragment.getWebView().loadUrl(url);
            }
        }

        // Returns true for every action, so the listener consumes all editor actions, not only go.
        return true;
    }

    /**
     * Passes web view progress values straight to the bar, and returns Unit to satisfy the
     * callback's type.
     */
    public static Unit access$updateProgress(WebViewFragment fragment, int progress) {
        fragment.getProgressBar().setProgress(progress);
        return Unit.INSTANCE;
    }

    /**
     * Used by HistoryCallback to reach showUrl from outside the fragment.
     */
    public static final void access$notifyHistoryUpdated(WebViewFragment fragment, String url) {
        fragment.showUrl(url);
    }
}
