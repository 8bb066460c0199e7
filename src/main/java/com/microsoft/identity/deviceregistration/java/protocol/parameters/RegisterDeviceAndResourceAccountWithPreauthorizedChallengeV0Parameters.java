/*
 * Packages what is needed to register a device together with a resource account using an encrypted
 * pre-authorized token: tenant, account, token, shared-device flag, SDK type and version, and
 * discovery endpoint name. Instances come from the constructor, or from create reading bytes
 * written by serialize. Both use one static Moshi-based serializer for this class. All fields are
 * final, so an instance keeps the values it was built with, and getProtocolName returns a fixed
 * name carrying the v0 suffix.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

/**
 * Parameters of the protocol that registers a device and a resource account
 * using an encrypted pre-authorized token.
 */
public class RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters extends AbstractDeviceRegistrationProtocolParameters {
    /**
     * Static, so one serializer serves every instance; create depends on it to read back exactly
     * what serialize writes.
     */
    private static final IDeviceRegistrationProtocolSerializer<RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters>
            serializer = new DeviceRegistrationProtocolMoshiSerializer<>(RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters.class);

    @NonNull
    private final String mTenantId;
    @NonNull
    private final String mResourceAccountId;
    @NonNull
    private final String mEncryptedPreAuthorizedToken;
    private final boolean mRegisterAsSharedDevice;
    @NonNull
    private final String mSdkType;
    @NonNull
    private final String mSdkVersion;
    @NonNull
    private final String mDiscoveryEndpointName;

    public RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters(@NonNull final UUID correlationId,
                                                                                  @NonNull final String tenantId,
                                                                                  @NonNull final String resourceAccountId,
                                                                                  @NonNull final String encryptedPreAuthorizedToken,
                                                                                  final boolean registerAsSharedDevice,
                                                                                  @NonNull final String sdkType,
                                                                                  @NonNull final String sdkVersion,
                                                                                  @NonNull final String discoveryEndpointName) {
        super(correlationId);

        mTenantId = tenantId;
        mResourceAccountId = resourceAccountId;
        mEncryptedPreAuthorizedToken = encryptedPreAuthorizedToken;
        mRegisterAsSharedDevice = registerAsSharedDevice;
        mSdkType = sdkType;
        mSdkVersion = sdkVersion;
        mDiscoveryEndpointName = discoveryEndpointName;
    }

    /**
     * Inverse of serialize; bytes that cannot be read are reported through the declared
     * ClientException.
     */
    public static RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters create(final byte[] byteArray) throws ClientException {
        return serializer.deserialize(byteArray);
    }

    @NonNull
    public String getDiscoveryEndpointName() {
        return mDiscoveryEndpointName;
    }

    @NonNull
    public String getEncryptedPreAuthorizedToken() {
        return mEncryptedPreAuthorizedToken;
    }

    @Override
    public String getProtocolName() {
        // The same for every instance, independent of the field values.
        return "protocol.register.device.and.resource.account.with.preauthorized.challenge.v0";
    }

    @NonNull
    public String getResourceAccountId() {
        return mResourceAccountId;
    }

    @NonNull
    public String getSdkType() {
        return mSdkType;
    }

    @NonNull
    public String getSdkVersion() {
        return mSdkVersion;
    }

    @NonNull
    public String getTenantId() {
        return mTenantId;
    }

    /**
     * Returns the shared-device flag exactly as passed to the constructor.
     */
    public boolean isRegisterAsSharedDevice() {
        return mRegisterAsSharedDevice;
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
