/*
 * Builds a Markwon renderer from its settings and renders Markdown into TextViews, while
 * markdownImage writes an image tag. The renderer is built lazily on the first bindText, using
 * CoreApp's context. Because of that, captioned, extras, attachment and added renderers must be
 * set before the first bindText, and later changes to them have no effect. url, by contrast, is
 * read again at each rendering.
 */
package unnamed

import core.kit.CoreApp
import android.content.Context
import android.net.Uri
import android.text.util.Linkify
import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.image.destination.ImageDestinationProcessor
import java.io.File
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin

class MarkdownImage {

    companion object {
        /**
         * A null altText gives empty brackets, so ("a.png", null) becomes "![](a.png)".
         */
        fun markdownImage(url: String, altText: String?): String {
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

    private var renderers: MutableList<MarkwonPlugin>? = null
    internal var extras: List<MarkwonPlugin>? = null

    var attachment: LinkResolver? = null

    /** The folder that relative image paths of the text are read from; null leaves them as given. */
    var url: String? = null

    /**
     * NONE mode takes no lock, so the first bindText should run on a single thread.
     */
    private val lazyBuilder = lazy(LazyThreadSafetyMode.NONE) { build(this) }
    private val builder: Markwon get() = lazyBuilder.value

    fun bindText(view: TextView, content: String) {
        builder.setMarkdown(view, content)
    }

    /**
     * Creates the list on the first add; renderers keep the order in which they were added.
     */
    fun addRenderer(renderer: MarkwonPlugin) {
        (renderers ?: mutableListOf<MarkwonPlugin>().also { renderers = it }).add(renderer)
    }

    /**
     * Plugins register in order: tables, images, extras, strikethrough, task lists, link plugins,
     * then added renderers last.
     */
    private fun configure(builder: Markwon.Builder, context: Context) {
        builder.usePlugin(TablePlugin.create(context))
        // With captioned false, no ImagesPlugin is registered.
        if (captioned) {
            builder.usePlugin(ImagesPlugin.create())
        }

        extras?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach { builder.usePlugin(it) }
            }
        }

        // Relative image paths resolve against url as it is at each rendering.
        builder.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(componentBuilder: MarkwonConfiguration.Builder) {
                componentBuilder.imageDestinationProcessor(object : ImageDestinationProcessor() {
                    override fun process(destination: String): String {
                        val base = url ?: return destination
                        return if (Uri.parse(destination).scheme != null || destination.startsWith("/")) destination
                        else Uri.fromFile(File(base, destination)).toString()
                    }
                })
            }
        })
        builder.usePlugin(StrikethroughPlugin.create())
        builder.usePlugin(TaskListPlugin.create(context))
        // Link detection and the link resolver are only added when an attachment (resolver) is set.
        attachment?.let { attachmentValue ->
            builder.usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
            builder.usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(componentBuilder: MarkwonConfiguration.Builder) {
                    super.configureConfiguration(componentBuilder)
                    componentBuilder.linkResolver(attachmentValue)
                }
            })
        }

        renderers?.forEach { builder.usePlugin(it) }
    }
}
