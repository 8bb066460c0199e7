/*
 * Wraps the platform MeasurementManager obtained for the given context and passes it to
 * MeasurementManagerBase.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

public final class AdServicesMeasurementManager extends MeasurementManagerBase {

    public AdServicesMeasurementManager(Context context) {
        super(MeasurementManager.get(context));
    }
}
