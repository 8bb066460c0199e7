/*
 * Shared base for the markdown sources: start calls the subclass load, which must end by calling
 * postResult so that the result, possibly transformed, reaches data.
 */
package core.writer.activity.markdown

import a7.LiveDataUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c7.LoadResult

abstract class BaseContent : MarkdownContent {

    final override val data: LiveData<LoadResult<String>> = MutableLiveData()
    private var loading = false
    var transform: ((String) -> String)? = null

    fun postResult(result: LoadResult<String>) {
        var data = result
        // Only successful results are transformed; failures pass through unchanged.
        if (transform != null && result is LoadResult.Success) {
            data = LoadResult.Success(transform!!(result.value))
        }
        LiveDataUtil.set(this.data, data)
        loading = false
    }

    final override fun start() {
        super.start()
        loading = true
        load()
    }

    abstract fun load()
}
