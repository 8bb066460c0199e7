/*
 * Builds an IMAP attachment handler from stored mail settings and exposes it through state0. The
 * settings object and the error mapper are each created on first use, through LazyFactory.
 * populate builds the handler from the settings, restore builds it from a persisted ImapAccount
 * after copying that account back into the settings, and reset clears it.
 */
package unnamed

open class EmailComposer(name: String = "email") : BasePresenter(name) {
    /**
     * createConfig initializes the settings with the presenter's defaultName as prefix, so every
     * read of settings goes through this one lazily made object.
     */
    private val config: Lazy<ImapSettings> = LazyFactory.createLazy { createConfig(this) }
    private val provider: Lazy<MailErrorMapper> = LazyFactory.createLazy { createProvider(this) }

    open val settings: ImapSettings get() = config.value

    /**
     * If nothing has been set, the getter stores a PrefixNameResolver built from an empty string
     * in drafter0, so later reads return that same instance until the setter replaces it.
     */
    var drafter: FileNameFormatter
        get() {
            drafter0?.let { return it }
            val value = PrefixNameResolver("")
            drafter0 = value
            return value
        }
        set(value) {
            drafter0 = value
        }

    @Volatile private var state: EmailAttachmentHandler? = null
    private var drafter0: FileNameFormatter? = null
        set(value) { field = value }

    override val state0: EmailAttachmentHandler? get() = state

    override fun populate(scene: SettingsPreference.PrefFactory) {
        super.populate(scene)
        val email = settings.email
        val password = settings.password
        val imapServer = settings.imapServer
        val imapPort = settings.imapPort
        val folder = settings.folder
        // The port is not checked. If any of the four strings is null or empty, the method returns
        // without touching state, so an earlier handler stays in place.
        if (email.isNullOrEmpty() || password.isNullOrEmpty() || imapServer.isNullOrEmpty() || folder.isNullOrEmpty()) {
            return
        }
        val account = ImapAccount.create(
            host = imapServer,
            port = imapPort,
            email = email,
            password = password,
            folder = folder,
        )
        state = EmailAttachmentHandler(this, account)
    }

    override fun reset() {
        // Cleared before super.reset, so state0 already reports null while the base reset runs.
        state = null
        super.reset()
    }

    override fun restore(state: Any?) {
        // Null or any non-ImapAccount value is ignored. Otherwise the settings are overwritten
        // first, so they match the handler built next.
        val persisted = state as? ImapAccount ?: return
        settings.email = persisted.email
        settings.password = persisted.password
        settings.imapServer = persisted.imapServer
        settings.imapPort = persisted.imapPort
        settings.folder = persisted.folder
        this.state = EmailAttachmentHandler(this, persisted)
    }

    override fun getProvider(): MailErrorMapper = provider.value

    private companion object {
        private fun createConfig(presenter: EmailComposer): ImapSettings {
            val prefix = presenter.defaultName
            return ImapSettings().apply { initialize(prefix) }
        }

        private fun createProvider(presenter: EmailComposer): MailErrorMapper {
            return MailErrorMapper().apply { bind(presenter) }
        }
    }
}
