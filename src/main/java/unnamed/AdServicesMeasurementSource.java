/*
 * Builds a measurement source on the platform MeasurementManager system service, throwing
 * NullPointerException when the context returns none.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

import java.util.Objects;

public final class AdServicesMeasurementSource extends MeasurementSourceBase {
    public AdServicesMeasurementSource(Context context) {
        super(Objects.requireNonNull(context.getSystemService(MeasurementManager.class)));
    }
}
