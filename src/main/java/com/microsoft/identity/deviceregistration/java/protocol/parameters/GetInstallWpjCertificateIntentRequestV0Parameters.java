/*
 * Carries the device registration record for installing a WPJ certificate, and turns it to and
 * from bytes. A caller builds an instance with the constructor, or rebuilds one with create from
 * bytes that serialize produced. Both directions go through one static Moshi-based serializer
 * bound to this class, and getProtocolName tags the request with a fixed name.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

/**
 * Parameters of the protocol that installs a WPJ certificate for the given device registration record.
 */
public class GetInstallWpjCertificateIntentRequestV0Parameters extends AbstractDeviceRegistrationProtocolParameters {
    /**
     * Static, so every instance shares it; create and serialize both rely on it, which lets bytes
     * written by serialize be read back by create.
     */
    private static final IDeviceRegistrationProtocolSerializer<GetInstallWpjCertificateIntentRequestV0Parameters>
            serializer = new DeviceRegistrationProtocolMoshiSerializer<>(GetInstallWpjCertificateIntentRequestV0Parameters.class);

    @NonNull
    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;

    public GetInstallWpjCertificateIntentRequestV0Parameters(@NonNull UUID correlationId,
                                                             @NonNull IDeviceRegistrationRecord deviceRegistrationRecord) {
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    /**
     * Rebuilds an instance from bytes; failures are reported through the declared ClientException.
     */
    public static GetInstallWpjCertificateIntentRequestV0Parameters create(byte[] byteArray) throws ClientException {
        return serializer.deserialize(byteArray);
    }

    @NonNull
    public IDeviceRegistrationRecord getDeviceRegistrationRecord() {
        return mDeviceRegistrationRecord;
    }

    @Override
    public String getProtocolName() {
        return "protocol.install.certificate.v0";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
