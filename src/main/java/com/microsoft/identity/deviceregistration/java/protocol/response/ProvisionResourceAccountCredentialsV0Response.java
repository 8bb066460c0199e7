/*
 * Returns an account record, as the response to provisioning resource account credentials,
 * together with a correlation ID, and converts it to and from bytes. One static serializer bound
 * to this class handles both decoding in create and encoding in serialize. The record is stored
 * once in the constructor and returned directly, with no copy.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.dto.AccountRecord;
import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

@SuppressWarnings({"WeakerAccess"})
public class ProvisionResourceAccountCredentialsV0Response extends AbstractDeviceRegistrationProtocolResponse {

    private final AccountRecord mAccountRecord;
    // Built once when the class loads and shared by all instances.
    private static final IDeviceRegistrationProtocolSerializer<ProvisionResourceAccountCredentialsV0Response> serializer
            = new DeviceRegistrationProtocolMoshiSerializer<>(ProvisionResourceAccountCredentialsV0Response.class);

    public ProvisionResourceAccountCredentialsV0Response(
            @NonNull final UUID correlationId,
            @NonNull final AccountRecord accountRecord) {
        // A null argument fails fast through Lombok's generated checks before the record is
        // stored.
        super(correlationId);
        mAccountRecord = accountRecord;
    }

    // Decoding errors arrive as ClientException.
    public static ProvisionResourceAccountCredentialsV0Response create(final byte[] buffer) throws ClientException {
        return serializer.deserialize(buffer);
    }

    @NonNull
    public AccountRecord getAccountRecord() {
        return mAccountRecord;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        return "protocol.provision.resource.account.credentials.v0";
    }

    @NonNull
    @Override
    public byte[] serialize() {
        // Uses the same serializer that create decodes with.
        return serializer.serialize(this);
    }
}
