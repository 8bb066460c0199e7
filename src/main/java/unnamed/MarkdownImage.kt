package unnamed

import core.kit.CoreApp
import android.content.Context
import android.text.util.Linkify
import android.widget.TextView

class MarkdownImage {

    companion object {
        fun markdownImage(url: String, altText: String?): String {
            // Null alt text gives empty brackets, e.g. markdownImage("a.png", null) returns
            // "![](a.png)".
            return "![${altText ?: ""}]($url)"
        }

        private fun build(self: MarkdownImage): Markwon {
            val context = CoreApp.instance
            val builder = Markwon.builder(context)
            self.configure(builder, context)
            return builder.build()
        }
    }

    var captioned: Boolean = true

    var altText: String? = null

    private var renderers: MutableList<SpanListenerAdapter>? = null
    internal var extras: List<MarkupRenderer>? = null

    var attachment: ViewBinder3? = null

    /**
     * The Markwon instance is built once, on the first bindText; captioned, extras, attachment and
     * renderers set after that have no effect.
     */
    private val lazyBuilder = lazy(LazyThreadSafetyMode.NONE) { build(this) }
    private val builder: Markwon get() = lazyBuilder.value

    fun bindText(view: TextView, content: String) {
        builder.setMarkdown(view, content)
    }

    fun addRenderer(renderer: SpanListenerAdapter) {
        (renderers ?: mutableListOf<SpanListenerAdapter>().also { renderers = it }).add(renderer)
    }

    /**
     * Plugins register in order: span renderer, caption plugins, extras, strikethrough, highlight,
     * attachment plugins, then added renderers last.
     */
    private fun configure(builder: Markwon.Builder, context: Context) {
        builder.usePlugin(SpanRenderer.create(context))
        if (captioned) {
            builder.usePlugin(TextViewPlugin.create())
            builder.usePlugin(ServiceLocator2.instance.getContainer().register(AltTextSupplier { altText }))
        }

        extras?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach { builder.usePlugin(it) }
            }
        }

        builder.usePlugin(StrikethroughPlugin.create())
        builder.usePlugin(HighlightPlugin.createDefault(context))
        // Link detection and the table handler are only added when an attachment binder is set.
        attachment?.let { attachmentValue ->
            builder.usePlugin(LinkifyModifier.create(Linkify.WEB_URLS))
            builder.usePlugin(object : SpanListenerAdapter() {
                override fun registerTableHandler(componentBuilder: ComponentSet.Builder) {
                    super.registerTableHandler(componentBuilder)
                    componentBuilder.setCaseComponent(attachmentValue)
                }
            })
        }

        renderers?.forEach { builder.usePlugin(it) }
    }
}
