/*
 * Wraps a single-account MSAL public client application: it is created lazily on the IO dispatcher
 * and cached per instance. Creation runs under a mutex that all instances share. obtain silently
 * acquires a token for the signed-in account, and obtainSafe turns any failure into null.
 * Sign-outs are serialized by a second shared mutex and report success as a Boolean, while
 * logoutSilent starts one on GlobalScope without waiting for it.
 */
package unnamed

import android.content.Context
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class OneDriveClient2(
    val context: Context,
    val mode: Int
) {
    companion object {
        /**
         * Lives in the companion, so creation in every instance of this class is serialized by one
         * lock.
         */
        private val lock = Mutex()
        private val signOutLock = Mutex()
        /**
         * The given scopes come first and the three fixed ones are appended without removing
         * duplicates, e.g. scopesOf("Files.Read") gives [Files.Read, User.Read, openid, profile].
         */
        fun scopesOf(vararg elements: String): List<String> {
            return elements.toMutableList().also { list ->
                list.add("User.Read")
                list.add("openid")
                list.add("profile")
            }
        }
    }

    /**
     * Volatile so that the unlocked read at the start of get sees an instance published by another
     * thread.
     */
    @Volatile
    private var application: ISingleAccountPublicClientApplication? = null
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun logoutSilent() = GlobalScope.launch { signOutSafe() }

    suspend fun obtainSafe(scopes: List<String>): IAuthenticationResult? {
        // A null result therefore means either that no account is signed in or that the silent
        // acquisition threw.
        return runCatching { obtain(scopes) }.getOrNull()
    }

    suspend fun signOutSafe(): Boolean {
        return withContext(Dispatchers.IO) {
            signOutLock.withLock {
                runCatching { get().signOut() }.isSuccess
            }
        }
    }

    suspend fun obtain(scopes: List<String>): IAuthenticationResult? {
        return withContext(Dispatchers.IO) {
            val application = get()
            // Returns null without calling MSAL when no account is signed in.
            val account = application.currentAccount?.currentAccount ?: return@withContext null
            application.acquireTokenSilent(
                AcquireTokenSilentParameters.Builder()
                    .forAccount(account)
                    .fromAuthority(account.authority)
                    .withScopes(scopes)
                    .build()
            )
        }
    }

    suspend fun get(): ISingleAccountPublicClientApplication {
        return application ?: withContext(Dispatchers.IO) {
            lock.withLock {
                // Checked again inside the lock so that a caller that waited behind another
                // creation reuses its result instead of creating a second client.
                application ?: PublicClientApplication.createSingleAccountPublicClientApplication(
                    context, mode
                ).also {
                    application = it
                }
            }
        }
    }
}
