/*
 * Carries the four strings of one activation request as an immutable value that a Gson-style
 * serializer can write or read under the annotated keys. Two requests built from equal strings
 * count as the same, even when some fields are null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value object for an activation request; the SerializedName names set the serialized field names. equals
 * and hashCode both cover all four fields.
 */
public final class ActivationParams2 {
    @SerializedName("activation_id")
    private final String activationId;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("device")
    private final String device;

    @SerializedName("channel")
    private final String channel;

    /**
     * Stores each argument as given with no checks, so any field may be null, and equals, hashCode
     * and toString all tolerate that.
     */
    public ActivationParams2(
            String activationId,
            String uuid,
            String device,
            String channel) {
        this.activationId = activationId;

        this.uuid = uuid;

        this.device = device;

        this.channel = channel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false before any field is
        // read.
        if (!(o instanceof ActivationParams2)) {
            return false;
        }
        ActivationParams2 other = (ActivationParams2) o;
        if (!Intrinsics.areEqual(this.activationId, other.activationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        return true;
    }

    /**
     * Example: with all four fields null the result is ((0*31+0)*31+0)*31+0 = 0.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0, matching the null-safe equals.
        return ((Objects.hashCode(this.activationId) * 31 + Objects.hashCode(this.uuid)) * 31 + Objects.hashCode(this.device)) * 31 + Objects.hashCode(this.channel);
    }

    @Override
    public String toString() {
        return "ActivationParams(activationId=" + this.activationId + ", uuid=" + this.uuid + ", device=" + this.device + ", channel=" + this.channel + ")";
    }
}
