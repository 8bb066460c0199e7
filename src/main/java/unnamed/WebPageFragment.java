/*
 * Shows a titled web page in a dialog fragment whose arguments bundle carries title, url and
 * export_enable. newInstance, or a tapped LinkSpan, builds the fragment; the lazy title, url and
 * exportEnabled values read those arguments on first use. onViewCreated dismisses the dialog when
 * title or url is null or empty; otherwise it sets up the toolbar, hooks load errors to the reload
 * item and loads the url. The web view follows the fragment's pause and resume and is released,
 * detached and destroyed when the view goes.
 */
package unnamed;

import core.kit.CoreApp;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import core.writer.widget.web.CoreWebView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class WebPageFragment extends BaseDialogFragment3 {

    /** Opens its page in a WebPageFragment when tapped. */
    public static final class LinkSpan extends ClickableSpan {
        private final String title;
        private final String url;
        private final boolean exportEnable;

        public LinkSpan(String title, String url, boolean exportEnable) {
            this.title = title;
            this.url = url;
            this.exportEnable = exportEnable;
        }

        @Override
        public void onClick(View view) {
            // Only an activity context can host the dialog; any other context, such as a wrapper,
            // makes the tap do nothing.
            FragmentActivity activity = view.getContext() instanceof FragmentActivity ? (FragmentActivity) view.getContext() : null;
            if (activity != null) {
                companion.newInstance(title, url, exportEnable).show(activity.getSupportFragmentManager(), "web_page");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The parent call styles the paint as a link first; the underline is then set
            // explicitly.
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }

    public static final class Companion {
        public final ClickableSpan createLinkSpan(String title, String url, boolean exportEnable) {
            return new LinkSpan(title, url, exportEnable);
        }

        public final WebPageFragment newInstance(String title, String url, boolean exportEnable) {
            WebPageFragment fragment = new WebPageFragment();
            // A fresh fragment normally has no arguments. A new bundle is attached unless the
            // fragment is already added or its state is saved, when setArguments would be refused;
            // in that case the fragment comes back without arguments.
            Bundle source = fragment.getArguments();
            Bundle target;
            if (source != null) {
                target = source;
            } else {
                if (fragment.isAdded() || fragment.isStateSaved()) {
                    return fragment;
                }

                target = new Bundle();
                fragment.setArguments(target);
            }

            target.putString("title", title);
            target.putString("url", url);
            target.putBoolean("export_enable", exportEnable);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        // Applies the default value of exportEnable when bit 4 of the mask is set.
        public static WebPageFragment createDefault(Companion companion, String title, String url, boolean exportEnable, int mask, Object marker) {
            return companion.newInstance(title, url, (mask & 4) != 0 ? false : exportEnable);
        }
    }


    public WebPageFragment() {
        // Each lazy reads the arguments on first access without locking, so arguments must be set
        // before the first read, and access has to stay on one thread.
        this.title = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readTitle(this));
        this.url = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readUrl(this));
        this.exportEnabled = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readExportEnabled(this));
        this.layoutRes = AppResourceIds.webPageLayout;
        // The toolbar and web view delegates are read with properties[0] and properties[1],
        // respectively.
        this.toolbarDelegate = ViewBinder2.bindDefault(this, ResourceIds12.toolbar, null, 2, null);
        this.webViewDelegate = ViewBinder2.bindDefault(this, ResourceIds12.webView, null, 2, null);
    }

    public static boolean onMenuItemClick(WebPageFragment fragment, MenuItem item) {
        return fragment.handleMenuAction(item);
    }

    /**
     * Returns null when there are no arguments or no url entry; readTitle does the same for title.
     */
    public static String readUrl(WebPageFragment fragment) {
        String result;
        lookup: {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                String value = arguments.getString("url");
                if (value != null) {
                    result = value;
                    break lookup;
                }
            }
            result = null;
        }

        return result;

    }

    public static boolean readExportEnabled(WebPageFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // Absent arguments or a missing key give false, which keeps share and open hidden.
        return arguments != null ? arguments.getBoolean("export_enable") : false;

    }

    public static String readTitle(WebPageFragment fragment) {
        String result;
        lookup: {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                String value = arguments.getString("title");
                if (value != null) {
                    result = value;
                    break lookup;
                }
            }

            result = null;
        }

        return result;
    }

    /**
     * The clicked view is ignored; the navigation icon just dismisses the dialog.
     */
    public static void dismissFromNavigation(WebPageFragment fragment, View view) {
        fragment.dismiss();
    }

    /**
     * Reached through OnErrorReference, which onViewCreated installs as the web view's error
     * callback.
     */
    public static final void onLoadError(WebPageFragment fragment) {
        fragment.showReloadMenuItem();
    }

    private final String getTitle() {
        // The cast is needed because the lazies are untyped Lazy fields.
        return (String)this.title.getValue();
    }

    private final Toolbar getToolbarView() {
        return (Toolbar) this.toolbarDelegate.getValue(this, properties[0]);
    }

    public final boolean getExportEnabled() {
        return (Boolean)this.exportEnabled.getValue();
    }

    public final String getUrl() {
        return (String)this.url.getValue();
    }

    public final CoreWebView getWebView() {
        return (CoreWebView) this.webViewDelegate.getValue(this, properties[1]);
    }

    public final void showReloadMenuItem() {
        // findItem returns null when the menu lacks the item, for example before inflateMenu runs.
        MenuItem item = getToolbarView().getMenu().findItem(ResourceIds12.menuReload);
        if (item != null) {
            item.setVisible(true);
        }
    }

    /**
     * Returns true for reload, share and open, even when share or open does nothing because a
     * value is missing, so the click counts as handled; any other item returns false.
     */
    public final boolean handleMenuAction(MenuItem item) {
        if (item.getItemId() == ResourceIds12.menuReload) {
            getWebView().reload();
            return true;
        } else {
            String rawUrl;
            String rawTitle;
            if (item.getItemId() == ResourceIds12.menuShare) {
                rawUrl = getUrl();
                if (rawUrl != null) {
                    if (!(rawUrl.length() == 0)) {
                        // Shares the url as text along with the shareTitle string.
                        IntentUtilsKt.shareText(CoreApp.Companion.getContext(), AppContext2.getInstance().getString(StringIds.shareTitle), rawUrl);
                        return true;
                    }
                }

                return true;
            } else if (item.getItemId() == ResourceIds12.menuOpenUrl) {
                rawUrl = getUrl();
                rawTitle = getTitle();
                // Opening the page needs both a non-empty title and a non-empty url.
                if (rawTitle != null) {
                    if (!(rawTitle.length() == 0)) {
                        if (rawUrl != null) {
                            if (!(rawUrl.length() == 0)) {
                                IntentUtilsKt.openUrl$default(CoreApp.Companion.getContext(), rawUrl, false, 2, null);
                                return true;
                            }
                        }

                        return true;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public final void setupToolbar() {
        getToolbarView().inflateMenu(ResourceIds6.toolbarMenu);
        // Share and open are made visible only when export_enable was true.
        if (this.getExportEnabled()) {
            MenuItem menuItem = getToolbarView().getMenu().findItem(ResourceIds12.menuShare);
            if (menuItem != null) {
                menuItem.setVisible(true);
            }

            menuItem = getToolbarView().getMenu().findItem(ResourceIds12.menuOpenUrl);
            if (menuItem != null) {
                menuItem.setVisible(true);
            }
        }

        // Every menu click goes through onMenuItemClick to handleMenuAction.
        getToolbarView().setOnMenuItemClickListener((menuItem) -> onMenuItemClick(this, menuItem));
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogStyler.withCancelable$default(getStyle(), false, 1, null);
        getStyle().setAnimStyle(ThemeResIds.dialogTheme);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is released and removed from its parent before destroy is called on it.
        getWebView().release();
        ViewExtensionsKt.removeFromParent$default(getWebView(), false, 1, null);
        getWebView().destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the fragment's pause on to the web view; onResume mirrors it.
        getWebView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWebView().onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        // getClass here only throws if view is null.
        view.getClass();
        super.onViewCreated(view, savedInstance);
        CharSequence urlText = (CharSequence)this.getUrl();
        CharSequence titleText = (CharSequence)this.getTitle();
        // This check runs before any toolbar or web view setup, so a dialog missing either value
        // closes without loading anything.
        if (titleText == null || titleText.length() == 0 || urlText == null || urlText.length() == 0) {
            this.dismiss();
            return;
        }

        this.getToolbarView().setTitle(this.getTitle());
        this.getToolbarView().setNavigationIcon(DrawableIds2.navigationIcon);
        this.getToolbarView().setNavigationOnClickListener((clickedView) -> {
            dismissFromNavigation(this, clickedView);
        });
        this.setupToolbar();
        // A load error makes the reload item visible through onLoadError.
        this.getWebView().setOnError(new OnErrorReference(this));
        this.getWebView().loadUrl(this.getUrl());
    }


    public final LazyView webViewDelegate;

    public final int layoutRes;
    public final Lazy exportEnabled;
    public final Lazy url;
    public static final WebPageFragment.Companion companion = new WebPageFragment.Companion(null);
    public final Lazy title;

    /**
     * Property references for the two view delegates, in index order: toolbar, then webView.
     */
    public static final KProperty[] properties = {
            new PropertyReference1Impl(WebPageFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0),
            new PropertyReference1Impl(WebPageFragment.class, "webView", "getWebView()Lcore/writer/widget/web/CoreWebView;", 0)};
    public final LazyView toolbarDelegate;
}
