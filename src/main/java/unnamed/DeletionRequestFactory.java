/*
 * Hands out a fresh, empty builder for an ad-measurement deletion request.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestFactory {

    public static DeletionRequest.Builder createBuilder() {
        return new DeletionRequest.Builder();
    }

}
