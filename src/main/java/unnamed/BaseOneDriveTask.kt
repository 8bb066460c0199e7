/*
 * Base for tasks that first get an authentication result for the configured scopes, then pass it
 * with the parameters to the subclass's process.
 */
package unnamed

import com.microsoft.identity.client.IAuthenticationResult
import core.base.storage.StorageException
import core.base.storage.microsoft.OneDriveHttpException
import java.io.IOException
import org.json.JSONException

abstract class BaseOneDriveTask<P: Any?, R: Any?>: Task2<P, R> {
    lateinit var storage: OneDriveSession
    
    lateinit var auth: OneDriveAuthParams
    
    /**
     * Must run before invoke, which reads both lateinit fields and would otherwise throw.
     */
    open fun init(storage: OneDriveSession, auth: OneDriveAuthParams) {
        this.storage = storage
        this.auth = auth
    }
    
    @Throws(StorageException::class, OneDriveHttpException::class, IOException::class, JSONException::class)
    abstract suspend fun process(value: P, result: IAuthenticationResult): R
    
    override suspend operator fun invoke(params: P): R {
        // A null result from obtain stops the call with the AUTH_EXPIRED error before process
        // runs.
        val result = storage.client.obtain(auth.scopes.toList())
            ?: throw StorageErrors.AUTH_EXPIRED.create()
        return process(params, result)
    }
}
