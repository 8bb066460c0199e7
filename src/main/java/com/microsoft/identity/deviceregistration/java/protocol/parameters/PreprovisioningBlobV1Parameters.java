/*
 * Holds the tenant, an optional resource account and the discovery endpoint name used to request a
 * pre-provisioned blob, and converts them to and from bytes. Instances come from the constructor,
 * or from create reading bytes that serialize wrote. Both use a single static Moshi-based
 * serializer for this class, and getProtocolName supplies the fixed version 1 protocol name.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class PreprovisioningBlobV1Parameters extends AbstractDeviceRegistrationProtocolParameters {
    private static final IDeviceRegistrationProtocolSerializer<PreprovisioningBlobV1Parameters>
            serializer = new DeviceRegistrationProtocolMoshiSerializer<>(PreprovisioningBlobV1Parameters.class);

    @NonNull
    private final String mTenantId;
    // May be null.
    private final String mResourceAccountId;
    @NonNull
    private final String mDiscoveryEndpointName;

    public PreprovisioningBlobV1Parameters(@NonNull final UUID correlationId,
                                           @NonNull final String tenantId,
                                           final String resourceAccountId,
                                           @NonNull final String discoveryEndpointName) {
        super(correlationId);

        mTenantId = tenantId;
        mResourceAccountId = resourceAccountId;
        mDiscoveryEndpointName = discoveryEndpointName;
    }

    public static PreprovisioningBlobV1Parameters create(final byte[] byteArray) throws ClientException {
        return serializer.deserialize(byteArray);
    }

    @NonNull
    public String getDiscoveryEndpointName() {
        return mDiscoveryEndpointName;
    }

    @Override
    public String getProtocolName() {
        return "protocol.get.pre.provisioned.blob.v1";
    }

    /**
     * Can return null, since the constructor accepts a null resource account id.
     */
    public String getResourceAccountId() {
        return mResourceAccountId;
    }

    @NonNull
    public String getTenantId() {
        return mTenantId;
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
