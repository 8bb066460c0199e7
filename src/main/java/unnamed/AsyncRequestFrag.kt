/*
 * Preference fragment that computes a size with FileSizeCalculator2 from requestArgs and shows it,
 * plus an optional second Long request built from pendingQuery. Both requests are built lazily and
 * tied to the lifecycle owner's scope. onResume reloads the size request only when the shared
 * version differs from the one last seen. Selecting the preference either starts that load or
 * hands the cached result to handleResult, which reloads the second request. When the second
 * request ends, version is bumped and onResume is called, so the size is computed again.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

abstract class AsyncRequestFrag : BaseCheckBoxPreferenceFragment(),
    LoadCallbacks<FileSizeCalculator2.Result> {
    abstract val requestArgs: FileSizeCalculator2.Params
    /**
     * Built on first access; LazyThreadSafetyMode.NONE assumes every access comes from one thread.
     */
    private val taskHolder: LoadRequest<FileSizeCalculator2.Result> by lazy(LazyThreadSafetyMode.NONE) {
        AsyncRequestFrag.createRequest(this)
    }

    protected open var pendingQuery: Converter4<Unit, Long>? = null
    /**
     * Evaluated once: if pendingQuery is still null at first access, timer stays null for this
     * fragment's life, even if pendingQuery is set later.
     */
    private val timer: LoadRequest<Long>? by lazy(LazyThreadSafetyMode.NONE) {
        AsyncRequestFrag.createTimer(this)
    }

    /**
     * Null until the first onResume, so the first resume always differs from version and starts a
     * load.
     */
    private var lastVersion: Int? = null

    override fun onResume() {
        super.onResume()

        val lastVersion = lastVersion
        val newVersion = version
        // Example: last seen 7 and version still 7 means skip; once the second request bumps
        // version, the next resume reloads.
        if (lastVersion == newVersion) return
        this.lastVersion = newVersion

        if (taskHolder.isLoading) {
            taskHolder.deliverPending()
        }

        taskHolder.reload()
    }

    protected open fun handleResult(result: FileSizeCalculator2.Result) {
        if (timer?.currentValue == null) {
            timer?.reload()
            return
        }

        timer?.deliverPending()
        timer?.reload()
    }

    override fun onSuccess(request: LoadRequest<FileSizeCalculator2.Result>, id: Int, result: FileSizeCalculator2.Result) {
        super.onSuccess(request, id, result)
        // With no second request, only the formatted size is shown; otherwise the size label is
        // prefixed to it.
        val message = if (timer == null) result.formattedSize else Strings3.formatPrefixed(StringIds.sizeLabel, result.formattedSize, true)
        showMessage(message)
    }

    override fun onStart(request: LoadRequest<FileSizeCalculator2.Result>, id: Int) {
        super.onStart(request, id)
    }

    override fun onError(request: LoadRequest<FileSizeCalculator2.Result>, id: Int, e: Throwable) {
        super.onError(request, id, e)
        setTitle(StringIds.sizeError)
    }

    override fun onPreferenceSelected() {
        super.onPreferenceSelected()
        val cachedResult = taskHolder.currentValue
        // With no cached result yet, the load is (re)started and a toast is shown; when the load
        // later succeeds, only the message is updated and handleResult is not called.
        if (cachedResult == null) {
            taskHolder.reload()
            ResourceToaster.showResourceToast(LocaleResourceCache.currentResources, StringIds.stillCalculating)
            return
        }

        handleResult(cachedResult)
    }

    companion object {
        /**
         * Shared by every instance in the process, so one bump makes each fragment reload on its
         * next onResume.
         */
        var version: Int = nextId()
        fun createRequest(fragment: AsyncRequestFrag): LoadRequest<FileSizeCalculator2.Result> {
            return simplify(FileSizeCalculator2(), fragment.requestArgs).buildResourceLoader(
                fragment.lifecycleOwner.lifecycleScope
                ).setListener(fragment)
        }

        fun createTimer(fragment: AsyncRequestFrag): LoadRequest<Long>? {
            val timer = fragment.pendingQuery
            if (timer == null) return null
            // buildResourceLoader may return null, which leaves timer null as well.
            return timer.buildResourceLoader(fragment.lifecycleOwner.lifecycleScope)?.setListener(object : LoadCallbacks<Long> {
                override fun onStart(request: LoadRequest<Long>, id: Int) {
                    super.onStart(request, id)
                }

                override fun onSuccess(request: LoadRequest<Long>, id: Int, size: Long) {
                    super.onSuccess(request, id, size)
                    // Bumped before calling onResume so that its version check fails and the size
                    // reloads at once; calling onResume directly also runs super.onResume.
                    version = nextId()
                    fragment.onResume()
                    val formatted = SizeFormatter.formatSize(size)
                    ResourceToaster.showText(
                        LocaleResourceCache.currentResources, Strings3.formatWithDefaultFlags(StringIds.doneWithSize, formatted))
                    BaseScreen2.refreshFragment(fragment.lifecycleOwner, ResultFragment::class.java)
                }

                override fun onError(request: LoadRequest<Long>, id: Int, e: Throwable) {
                    super.onError(request, id, e)
                    // Same bump and reload as on success, so the size is refreshed even when the
                    // second request fails.
                    version = nextId()
                    fragment.onResume()
                    ResourceToaster.showResourceToast(LocaleResourceCache.currentResources, StringIds.operationFailed, e)
                }
            })
        }
    }
}
