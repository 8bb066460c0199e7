/*
 * Keeps WebDAV server, account, password and dir in a lazily created OptionsRequest and opens a
 * WebDavSession from them. A session is made when handleInput gets a WebDavConfig, or in
 * attachCallback when all four stored values are non-empty; reset clears it. The session field is
 * volatile so other threads see the latest assignment.
 */
package unnamed

public open class WebDavPresenter(
    presenterId: String = "webdav"
) : BasePresenter(presenterId) {

    @Volatile private var session: WebDavSession? = null

    private val propFindRequest = lazy { PropFindRequest().apply { bind(this@WebDavPresenter) } }
    private val optionsRequest = lazy { OptionsRequest().apply { applyConfig(this@WebDavPresenter.getConfig()) } }

    public override fun reset() {
        session = null
        super.reset()
    }

    public override fun handleInput(input: Any?) {
        // Accept WebDavConfig for initialization
        val cfg = input as? WebDavConfig ?: return
        // Copying the settings into the options request first lets attachCallback rebuild the
        // session from them later.
        getOptionsRequest().server = cfg.server
        getOptionsRequest().account = cfg.account
        getOptionsRequest().password = cfg.password
        getOptionsRequest().dir = cfg.dir
        session = WebDavSession(this, cfg)
    }

    /**
     * Returns the OptionsRequest instance for this presenter (lazy initialized).
     */
    public open fun getOptionsRequest(): OptionsRequest = optionsRequest.value

    public override fun getRequest(): PropFindRequest = propFindRequest.value

    public override fun getSessionHolder(): SessionHolder? = session

    public override fun attachCallback(factory: PrefFactory) {
        super.attachCallback(factory)
        val server = getOptionsRequest().getServer()
        val account = getOptionsRequest().getAccount()
        val password = getOptionsRequest().getPassword()
        val dir = getOptionsRequest().getDir()
        // If any value is null or empty, the existing session is left unchanged.
        if (!server.isNullOrEmpty() && !account.isNullOrEmpty() && !password.isNullOrEmpty() && !dir.isNullOrEmpty()) {
            session = WebDavSession(this, WebDavConfig(server, account, password, dir))
        }
    }

    public companion object
}
