/*
 * Builds a request proto from a key, payload, consent bytes, an optional moment entry and an
 * optional load configuration, wraps it in a response-payload proto and hands it to the transport.
 * The call is suspending: its result is whatever client.send returns for the given continuation,
 * which may be a suspension marker rather than the response itself.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.unity3d.ads.MediationInfo;

import kotlin.coroutines.Continuation;

public final class AdRequestSender implements RequestSender {
    public final Transport2 client;
    public final MediationAdapter mediationConverter;

    public AdRequestSender(Transport2 client, MediationAdapter mediationConverter) {
        super();
        
        // The getClass() calls act as null checks, so a null argument fails here with
        // NullPointerException instead of at first use.
        client.getClass();
        mediationConverter.getClass();
        this.client = client;
        this.mediationConverter = mediationConverter;
    }

    @Override
    public Object sendRequest(String key, ByteString payload, ByteString consent, MomentEntry meaningfulMoment, LoadConfiguration2 configuration,
            Continuation<? super ProtoResponse> continuation) {
        final ProtoBuilderWrapper builder = ProtoBuilderWrapper.Companion.wrap(RequestProto.newBuilder());
        builder.addPayload(consent);
        builder.setKey(key);
        builder.setPayload(payload);

        if (meaningfulMoment != null) {
            builder.addEntry(meaningfulMoment);
        }

        // Each configuration part is optional: a null ad unit id or null mediation info is
        // skipped, while the extras are merged whenever a configuration is present.
        if (configuration != null) {
            String mediationAdUnitId = configuration.getMediationAdUnitId();
            if (mediationAdUnitId != null) {
                // The ad unit id is written onto the builder wrapper through a reflected property
                // accessor.
                new MediationAdUnitIdAccessor(builder).set(mediationAdUnitId);
            }
            MediationInfo mediationInfo = configuration.getMediationInfo();
            if (mediationInfo != null) {
                builder.addItem(this.mediationConverter.convert(mediationInfo));
            }
            builder.putAllEntries(builder.toWrapped(), configuration.getExtras());
        }

        RequestProto request = builder.build();
        RequestDsl dsl = RequestDsl.INSTANCE;
        PayloadDsl payloadDsl = PayloadDsl.Companion.wrap(ProtoResponse.Payload.newBuilder());
        payloadDsl.setRequest(request);
        return client.send(payloadDsl.build(), continuation);
    }
}
