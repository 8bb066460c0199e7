/*
 * Shows a web page in a dialog fragment, taking its title, URL and export flag from the arguments
 * Bundle that newInstance fills. onViewCreated checks those arguments, sets up the toolbar and its
 * menu, and loads the URL into the CoreWebView. The fragment's pause, resume and destroy-view
 * callbacks are passed on to the web view. Menu clicks go through handleMenuItem, and a load error
 * makes the reload item visible. LinkSpan lets a tapped span of text open this dialog.
 */
package unnamed

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import core.writer.App
import core.writer.widget.web.CoreWebView

class WebPageFragment : SafeDialogFragment() {

    override val layoutRes: Int = R.layout.cm_flow8

    private val toolbar: Toolbar by ViewBinder2.bindView(this, R.id.toolbar)
    val webView: CoreWebView by ViewBinder2.bindView(this, R.id.web_view)

    /**
     * The argument keys read here must match the keys that newInstance writes.
     */
    fun readUrl() = arguments?.getString("url")
    fun readExportEnable() = arguments?.getBoolean("export_enable") ?: false
    fun readTitle() = arguments?.getString("title")

    fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Read once on first access and then cached, so later changes to arguments are not seen; NONE
     * means no locking, so it must only be touched from one thread.
     */
    private val title by lazy(LazyThreadSafetyMode.NONE) { readTitle() }

    val url by lazy(LazyThreadSafetyMode.NONE) { readUrl() }

    val exportEnabled by lazy(LazyThreadSafetyMode.NONE) { readExportEnable() }

    fun handleMenuItem(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_reload -> {
            webView.reload()
            true
        }
        R.id.action_share -> {
            // Copying the lazy value to a local lets the null check smart-cast it.
            val url = url
            if (!url.isNullOrEmpty()) {
                TitleLoader2.shareText(
                    App.createBridge(),
                    LocaleResourceCache.getCurrentResources().getString(StringIds.shareTitle),
                    url
                )
            }
            // The click counts as handled even when there is no URL to share.
            true
        }
        R.id.action_open_browser -> {
            val title = title
            val url = url
            // Both title and URL must be non-empty, although only the URL is passed on.
            if (!title.isNullOrEmpty() && !url.isNullOrEmpty()) {
                TitleLoader2.openInBrowser(App.createBridge(), url)
            }
            true
        }
        else -> false
    }

    fun setupToolbarMenu() {
        toolbar.inflateMenu(MenuIds.webPage)
        // When export is off, share and open-in-browser keep the visibility that the inflated menu
        // gives them.
        if (exportEnabled) {
            toolbar.menu.findItem(R.id.action_share)?.isVisible = true
            toolbar.menu.findItem(R.id.action_open_browser)?.isVisible = true
        }
        toolbar.setOnMenuItemClickListener { handleMenuItem(it) }
    }

    fun onError() {
        // Reload is revealed only after the web view reports an error.
        toolbar.menu.findItem(R.id.action_reload)?.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        options.setupWindow()
        options.setTheme(R.style.dialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is released, then detached from its parent, and only then destroyed.
        webView.release()
        webView.removeFromParent()
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = url
        val title = title
        // Without a title or URL the dialog closes at once, and return skips the toolbar and web
        // view setup.
        if (title.isNullOrEmpty() || url.isNullOrEmpty()) {
            dismiss()
            return
        }

        toolbar.setTitle(title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { dismissOnClick(it) }
        setupToolbarMenu()
        // The error callback is set before loadUrl, so errors during the first load still reach
        // onError.
        webView.onError = ::onError
        webView.loadUrl(url)
    }

    companion object {
        class LinkSpan(
            private val title: String,
            private val url: String,
            private val exportEnable: Boolean
        ) : ClickableSpan() {
            override fun onClick(view: View) {
                // The cast yields null when the view's context is not a FragmentActivity, and that
                // null is passed to show unchanged.
                val activity = view.context as? FragmentActivity
                newInstance(title, url, exportEnable).show(activity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Underline is forced after the default drawing has applied the link colour.
                ds.isUnderlineText = true
            }
        }

        fun createLinkSpan(title: String, url: String, exportEnable : Boolean): ClickableSpan = LinkSpan(title, url, exportEnable)

        fun newInstance(
            title: String,
            url: String,
            exportEnable: Boolean = false
        ) = WebPageFragment().apply {
            // 引数を設定できない状態 (追加済み・状態保存済み) ならそのまま返す
            val bundle = arguments ?: if (this.isAdded || this.isStateSaved) null else Bundle().also { arguments = it }
            // An existing arguments Bundle is reused and its three keys are overwritten; when
            // bundle is null nothing is stored, so onViewCreated would dismiss.
            bundle?.apply {
                putString("title", title)
                putString("url", url)
                putBoolean("export_enable", exportEnable)
            }
        }
    }

}
