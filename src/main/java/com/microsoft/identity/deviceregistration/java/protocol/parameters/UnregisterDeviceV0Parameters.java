/*
 * Carries the device registration record to unregister, plus the correlation id held by the base
 * class, and converts them to and from bytes. The constructor or create builds an instance, with
 * create reading bytes written by serialize through the one static Moshi-based serializer for this
 * class. getProtocolName returns a fixed v0 unregister name.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class UnregisterDeviceV0Parameters extends AbstractDeviceRegistrationProtocolParameters {
    private static final IDeviceRegistrationProtocolSerializer<UnregisterDeviceV0Parameters>
            serializer = new DeviceRegistrationProtocolMoshiSerializer<>(UnregisterDeviceV0Parameters.class);

    @NonNull
    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;

    public UnregisterDeviceV0Parameters(@NonNull final UUID correlationId,
                                        @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord) {
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    public static UnregisterDeviceV0Parameters create(final byte[] byteArray) throws ClientException {
        return serializer.deserialize(byteArray);
    }

    @NonNull
    public IDeviceRegistrationRecord getDeviceRegistrationRecord() {
        return mDeviceRegistrationRecord;
    }

    @Override
    public String getProtocolName() {
        return "protocol.unregister.v0";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
