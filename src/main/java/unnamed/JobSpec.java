package unnamed;

import android.os.Bundle;
import kotlin.Unit;

/**
 * Request definition with a numeric code, typed parameters and a typed result.
 */
public abstract class JobSpec<P, R> {
    
    public final int code;

    public JobSpec(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Recreate request payload from [source] bundle.
     */
    public abstract P fromBundle(Bundle source);

    /**
     * The result is delivered through callback; startTimeMs comes from the caller and is not read
     * here.
     */
    public abstract void execute(P request, Outcome4<? extends R> callback, long startTimeMs);

    public abstract UseCase<Unit, R> createRequest(P request);
}
