package unnamed

import android.content.Context

class AppIdProvider(private val host : ContextHolder5) : NameProvider2 {

    // Reads the "google_app_id" string resource once; null when it is missing or cannot be read
    private val appId = Observables.create(host) {
        // No context yet gives null instead of an exception.
        val context: Context = host.getContext() ?: return@create null
        try {
            val resourceId =
                context.getResources().getIdentifier("google_app_id", "string", context.getPackageName())
            // getIdentifier returns 0 when no such resource exists.
            if (resourceId != 0) context.getString(resourceId) else null
        } catch (th: Throwable) {
            null
        }
    }

    companion object

    override fun getName(): String? {
        return appId.value as String?
    }
}
