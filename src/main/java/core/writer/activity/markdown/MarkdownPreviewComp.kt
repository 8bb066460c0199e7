/*
 * Shows a MarkdownContent in a preview layout. bind either renders a result that has already
 * succeeded at once, or shows the loading state, observes data and starts loading. onStart starts
 * the content again until something has been rendered, and showText renders through the default
 * MarkdownRenderer.
 */
package core.writer.activity.markdown

import androidx.lifecycle.observe
import c7.LoadResult
import core.writer.base.comp.BaseComp
import qb.MarkdownPreviewBinding
import xc.MarkdownRenderer

class MarkdownPreviewComp : BaseComp() {

    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        MarkdownPreviewBinding.inflate(requireBaseActivity().layoutInflater)
    }
    private var content: MarkdownContent? = null
    /**
     * Set by showText; once it is true, onStart stops calling start.
     */
    private var rendered = false

    override fun onStart() {
        super.onStart()
        if (!rendered) {
            content?.start()
        }
    }

    fun showText(text: String) {
        rendered = true
        binding.root.delegate.showContent()
        MarkdownRenderer.DEFAULT.create().render(binding.textViewMarkdownContent, text)
    }

    val binding: MarkdownPreviewBinding
        get() = bindingLazy.value

    fun bind(content: MarkdownContent) {
        this.content = content
        // Already loaded content is shown right away.
        val loaded = content.data.value as? LoadResult.Success<String>
        if (loaded != null) {
            showText(loaded.value)
            return
        }
        binding.root.delegate.showLoading()
        binding.root.delegate.owner = this
        content.data.observe(this) { result ->
            if (result is LoadResult.Success) {
                showText(result.value)
                return@observe
            }
            // Any result that is not a success, including a failure, shows the error state.
            binding.root.delegate.showError()
        }
        content.start()
    }
}
