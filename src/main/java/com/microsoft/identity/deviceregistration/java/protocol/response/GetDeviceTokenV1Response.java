/*
 * Returns a device token result paired with a correlation ID, and converts that response to and
 * from bytes. A static serializer bound to this class serves both the decoding factory create and
 * the instance method serialize. The token result is set once at construction, and its getter
 * hands it out as-is.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.DeviceTokenResult;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class GetDeviceTokenV1Response extends AbstractDeviceRegistrationProtocolResponse {

    private final DeviceTokenResult mDeviceTokenResult;
    /**
     * Shared across instances, so every encode and decode of this type uses one serializer.
     */
    private static final IDeviceRegistrationProtocolSerializer<GetDeviceTokenV1Response> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(GetDeviceTokenV1Response.class);

    public GetDeviceTokenV1Response(
            @NonNull final UUID correlationId,
            @NonNull final DeviceTokenResult deviceTokenResult) {
        super(correlationId);
        mDeviceTokenResult = deviceTokenResult;
    }

    /**
     * Throws ClientException when the buffer cannot be decoded.
     */
    public static GetDeviceTokenV1Response create(final byte[] buffer) throws ClientException {
        return serializer.deserialize(buffer);
    }

    @NonNull
    public DeviceTokenResult getDeviceTokenResult() {
        return mDeviceTokenResult;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        // Carries a v1 suffix, unlike the v0 registration responses.
        return "protocol.get.device.token.v1";
    }

    @NonNull
    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
