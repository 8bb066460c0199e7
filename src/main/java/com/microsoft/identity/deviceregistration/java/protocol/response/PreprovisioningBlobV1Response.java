/*
 * Holds the JWS string of a preprovisioned blob response alongside a correlation ID, and converts
 * the response to and from bytes. The static factory create decodes a buffer and serialize encodes
 * an instance, both through one serializer built for this class.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class PreprovisioningBlobV1Response extends AbstractDeviceRegistrationProtocolResponse {

    /**
     * Kept exactly as passed in, with no parsing or signature check in this class.
     */
    private final String mJws;
    private static final IDeviceRegistrationProtocolSerializer<PreprovisioningBlobV1Response> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(PreprovisioningBlobV1Response.class);

    public PreprovisioningBlobV1Response(
            @NonNull final UUID correlationId,
            @NonNull final String jws) {
        super(correlationId);
        mJws = jws;
    }

    /**
     * Any ClientException raised while decoding reaches the caller unchanged.
     */
    public static PreprovisioningBlobV1Response create(final byte[] buffer) throws ClientException {
        return serializer.deserialize(buffer);
    }

    @NonNull
    public String getJws() {
        return mJws;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        // Fixed per type, so every instance reports the same name.
        return "protocol.get.pre.provisioned.blob.v1";
    }

    @NonNull
    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
