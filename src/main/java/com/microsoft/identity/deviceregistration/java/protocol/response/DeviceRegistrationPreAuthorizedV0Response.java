/*
 * Carries a device registration record back as a pre-authorized registration response, tied to a
 * correlation ID, and converts it to and from bytes. One static serializer built for this class
 * handles both directions: create turns a byte buffer into an instance, and serialize turns an
 * instance back into bytes. The record is fixed at construction, and its getter returns it
 * unchanged.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

@SuppressWarnings({"WeakerAccess"})
public class DeviceRegistrationPreAuthorizedV0Response extends AbstractDeviceRegistrationProtocolResponse {

    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;
    // Every instance and the static factory share this serializer, so encoding and decoding both
    // go through the same class-bound object.
    private static final IDeviceRegistrationProtocolSerializer<DeviceRegistrationPreAuthorizedV0Response> serializer
            = new DeviceRegistrationProtocolMoshiSerializer<>(DeviceRegistrationPreAuthorizedV0Response.class);

    public DeviceRegistrationPreAuthorizedV0Response(
            @NonNull final UUID correlationId,
            @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord) {
        // Lombok's NonNull on the parameters makes a null argument fail with NullPointerException
        // before the record is stored.
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    // Any ClientException from decoding reaches the caller, and no instance is returned.
    public static DeviceRegistrationPreAuthorizedV0Response create(final byte[] buffer) throws ClientException {
        return serializer.deserialize(buffer);
    }

    @NonNull
    public IDeviceRegistrationRecord getDeviceRegistrationRecord() {
        return mDeviceRegistrationRecord;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        // Fixed label returned for every instance, whatever record it holds.
        return "protocol.device.registration.preauthorized.v0";
    }

    @NonNull
    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
