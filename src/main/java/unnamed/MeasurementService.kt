package unnamed

import android.content.Context
import android.net.Uri
import android.view.InputEvent

/** Access to the platform's attribution measurement API. */
internal abstract class MeasurementService {

    internal abstract suspend fun getMeasurementApiStatus(): Int

    internal abstract suspend fun registerWebSource(webSourceParams: WebSourceRequest)

    internal abstract suspend fun registerSource(attributionSource: Uri)

    internal abstract suspend fun registerClick(attributionSource: Uri, click: InputEvent)

    companion object {

        /** Returns null if attribution isn't available (e.g. not supported on the device). */
        fun create(context: Context): MeasurementService? {
            // Result unused; the version is read again below
            AdServicesVersion.majorVersion()
            // Checked in order: major version 5 or above is used first; otherwise minor version 9
            // or above tries the loader, which can still return null.
            return when {
                AdServicesVersion.majorVersion() >= 5 -> AdServicesMeasurementSource(context)

                AdServicesVersion.minorVersion() >= 9 ->
                    ServiceManagerLoader.loadOrNull(context, "MeasurementManager") {
                        AdServicesMeasurementManager(context)
                    }

                else -> null
            }
        }
    }
}
