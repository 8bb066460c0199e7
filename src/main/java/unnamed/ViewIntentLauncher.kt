/*
 * Decides whether a destination URL can be opened with an ACTION_VIEW intent, given the ad's open
 * parameters. IntentTargetFinder turns the parameters and SDK level into intent flags. When it
 * returns no flags, matches returns false. Otherwise the factory is wrapped so every intent it
 * builds carries those flags, and the answer from OpenUrlHandler.handle is returned.
 */
package unnamed

import android.content.Intent
import android.os.Build

class ViewIntentLauncher(
    private val session: ContextHolder5,
    private val intentFactory: IntentFactory,
    private val resolver: Logger6,
    private val sdkVersion: Int = Build.VERSION.SDK_INT,
) : SuspendFilter {

    override suspend fun matches(
        source: AdObject,
        destinationUrl: String,
        openParams: List<OpenParam>
    ): Boolean {
        // A null result means no target applies, so no handler is created and the result is false.
        val destinationIntentFlags = IntentTargetFinder.findTarget(openParams, sdkVersion)
        return destinationIntentFlags?.let { flags ->
            val handler = OpenUrlHandler(
                session,
                withIntentFactory(intentFactory, flags),
                resolver
            )
            // This return leaves matches directly with the handler's result, so the trailing ?:
            // false applies only when the flags are null.
            return handler.handle(
                source,
                destinationUrl,
                null,
                Intent.ACTION_VIEW,
                null,
                false
            )
        } ?: false
    }

    /**
     * Decorates the given factory without changing its arguments; only the flags on the resulting
     * intent differ.
     */
    fun withIntentFactory(
        intentFactory: IntentFactory,
        destinationIntentFlags: Int
    ): IntentFactory = IntentFactory {
        url, packageName, className, extraParams ->
        buildViewIntent(
            intentFactory,
            destinationIntentFlags,
            url,
            packageName,
            className,
            extraParams
        )
    }
}

private fun buildViewIntent(
    intentFactory: IntentFactory,
    flags: Int,
    url: String,
    packageName: String?,
    className: String?,
    extraParams: Map<String, String>?
): Intent {
    val intent = intentFactory.buildIntent(url, packageName, className, extraParams)
    // addFlags ORs into the existing flags, so flags set by the wrapped factory stay; a value of 0
    // leaves the intent untouched.
    if (flags != 0) intent.addFlags(flags)
    return intent
}
