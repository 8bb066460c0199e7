/*
 * Request body holding attribute key/value pairs and an optional password, bound to a JSON adapter
 * through the AdapterFor annotation. Equality and hashing cover both fields, and toString masks
 * the password.
 */
package unnamed;

import com.microsoft.identity.common.java.nativeauth.providers.requests.v2.NativeAuthV2SubmitAttributesRequest$NativeAuthV2SubmitAttributesJsonAdapter;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

@AdapterFor(NativeAuthV2SubmitAttributesRequest$NativeAuthV2SubmitAttributesJsonAdapter.class)
public final class SubmitAttributesPayload {
    public Map<String, String> values;
    /**
     * Kept as a char array and may be null; toString prints either "null" or a fixed row of
     * asterisks, never the characters themselves.
     */
    public char[] password;

    public final char[] getPassword() {
        return this.password;
    }

    public final Map<String, String> getValues() {
        return this.values;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubmitAttributesPayload)) {
            return false;
        }
        SubmitAttributesPayload submitAttributesPayload = (SubmitAttributesPayload) other;
        return Intrinsics.areEqual(this.values, submitAttributesPayload.values) && Intrinsics.areEqual(this.password, submitAttributesPayload.password);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, where a null password adds 0; values is
        // dereferenced without a check, so it must be non-null here.
        int iHashCode = this.values.hashCode() * 31;
        char[] cArr = this.password;
        return iHashCode + (cArr == null ? 0 : Arrays.hashCode(cArr));
    }

    @Override
    public String toString() {
        return "NativeAuthV2SubmitAttributes(values=" + this.values + ", password=" + (this.password == null ? "null" : "********") + ")";
    }
}
