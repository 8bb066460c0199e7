/*
 * Builds and caches an SMB file system handle from share settings held in a lazily created
 * ShareConfig, and exposes it as the presenter's fileSource. setupPrefs rebuilds the handle from
 * the stored options. handleInput writes a new ServerConfig2 into those options and builds the
 * handle from it directly. onCleared drops the handle.
 */
package unnamed

internal open class SambaConnection(
        tag: String = "samba"
) : BasePresenter(tag) {

    @Volatile
    private var cachedHandle: SambaFileSystem?=null

    private val lazySettings = LazyFactory.createLazy { createSettings(this@SambaConnection) }
    private val lazyOptions = LazyFactory.createLazy { createOptions(this@SambaConnection) }
    open val options: ShareConfig get() = lazyOptions.value

    override val errorMapper: SmbErrorMapper
            get() = lazySettings.value

    override fun onCleared() {
        cachedHandle = null

        super.onCleared()
    }

    override fun setupPrefs(factory: PrefFactory) {
        super.setupPrefs(factory)

        val host = options.host
        val domain = options.domain
        // Zero or negative ports fall back to 445, the standard SMB port; handleInput stores
        // config.port without this check.
        val port = if (options.port <= 0) 445
        else options.port

        val shareName = options.share
        val user = options.account
        val pass = options.password ?: ""
        val dir = options.dir ?: ""

        // Without a host, share and account there is no handle, so fileSource returns null; a
        // missing password or dir becomes an empty string.
        if (host.isNullOrEmpty() || shareName.isNullOrEmpty() || user.isNullOrEmpty()) {
            cachedHandle = null
            return
        }

        val config = ServerConfig2(
                host = host,
                share = shareName,
                account = user,
                password = pass,
                port = port,
                domain = domain,
                dir = dir
        )

        cachedHandle = SambaFileSystem(this, config)
    }

    override val fileSource: FileSource?
        get() = cachedHandle

    override fun handleInput(input: Any?) {
        val config = input as? ServerConfig2 ?: return

        options.apply {
            host = config.host
            port = config.port

            share = config.share
            domain = config.domain
            account = config.account
            password = config.password
            dir = config.dir
        }

        cachedHandle = SambaFileSystem(this, config)
    }

    internal companion object {
        private fun createSettings(connection: SambaConnection): SmbErrorMapper {
            val result = SmbErrorMapper()
            result.attach(connection)
            return result
        }

        private fun createOptions(connection: SambaConnection): ShareConfig {
            val result = ShareConfig()
            result.tag = connection.serverName
            return result
        }
    }
}
