/*
 * Wraps a device registration record with a correlation ID as the response for registration done
 * with tokens, and moves it between object and byte form. The static factory create decodes a
 * buffer through a class-level serializer, and serialize encodes through the same one. Both fields
 * are set once in the constructor and never reassigned.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

@SuppressWarnings({"WeakerAccess"})
public class DeviceRegistrationWithTokensV0Response extends AbstractDeviceRegistrationProtocolResponse {

    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;
    // There is one serializer per class, reused by every call to create and serialize.
    private static final IDeviceRegistrationProtocolSerializer<DeviceRegistrationWithTokensV0Response> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(DeviceRegistrationWithTokensV0Response.class);

    public DeviceRegistrationWithTokensV0Response(
            @NonNull final UUID correlationId,
            @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord) {
        // The correlation ID goes to the parent class, and Lombok's generated checks reject null
        // arguments.
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    // Decoding failures surface as ClientException.
    public static DeviceRegistrationWithTokensV0Response create(final byte[] buffer) throws ClientException {
        return serializer.deserialize(buffer);
    }

    @NonNull
    public IDeviceRegistrationRecord getDeviceRegistrationRecord() {
        return mDeviceRegistrationRecord;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        // Distinguishes this response type from the pre-authorized variant, which holds the same
        // kind of record.
        return "protocol.device.registration.with.tokens.v0";
    }

    @NonNull
    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
