/*
 * Wraps a request id and packs it into WorkManager input data under the "universalRequestId" key.
 */
package unnamed

import androidx.work.Data

public class UniversalRequestId(public val universalRequestId: String) {
    public fun toWorkData(): Data = Data.Builder().putString("universalRequestId", universalRequestId).build()

    public companion object {

    }
}
