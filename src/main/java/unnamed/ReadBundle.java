/*
 * Value type grouping a legacy Parcelable, a Prefill and an arbitrary payload. It provides
 * field-by-field equality, null-tolerant hashing and a readable toString. The legacy field has no
 * getter and is read directly.
 */
package unnamed;

import android.os.Parcelable;

public final class ReadBundle {
    public final Parcelable legacy;
    public final Prefill<?> prefill;
    public final Object payload;

    public ReadBundle(Parcelable legacy, Prefill<?> prefill, Object payload) {
        this.legacy = legacy;
        this.prefill = prefill;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadBundle)) {
            return false;
        }
        ReadBundle readBundle = (ReadBundle) other;
        // Each field is compared through Objects2.equal, and the first mismatch returns false.
        if (!Objects2.equal(this.legacy, readBundle.legacy)) {
            return false;
        }
        if (!Objects2.equal(this.prefill, readBundle.prefill)) {
            return false;
        }
        if (!Objects2.equal(this.payload, readBundle.payload)) {
            return false;
        }
        return true;
    }

    public final Object getPayload() {
        return this.payload;
    }

    @Override
    public int hashCode() {
        Parcelable legacy = this.legacy;
        // A null field counts as 0, so an instance whose fields are all null hashes to 0.
        int hashCode = (legacy != null ? legacy.hashCode() : 0) * 31;
        Prefill<?> prefill = this.prefill;
        int hashCode2 = (hashCode + (prefill != null ? prefill.hashCode() : 0)) * 31;
        Object payload = this.payload;
        // The result is (h(legacy)*31 + h(prefill))*31 + h(payload), so hashes 1, 2, 3 give 1026.
        return hashCode2 + (payload != null ? payload.hashCode() : 0);
    }

    public final Prefill<?> getPrefill() {
        return this.prefill;
    }

    @Override
    public String toString() {
        Parcelable legacy = this.legacy;
        Prefill<?> prefill = this.prefill;
        Object payload = this.payload;
        return "ReadBundle(legacy=" + legacy + ", prefill=" + prefill + ", payload=" + payload + ")";
    }
}
