/*
 * Builds an AdvertisingIdMessage from the device identifiers that a DeviceIds flag set asks for.
 * Both open and close first run a one-time initialization that refreshes the ad-tracking and
 * app-set id clients from the held context. The initializing flag is cleared again on failure, so
 * a later call retries. When idfa is set, open stores the advertising and app set ids as UUID
 * bytes. When fid is set, it stores the supplier's string through FidReference, and when appsetId
 * is set, the provider's id through AppsetIdReference. Null or empty values leave their field
 * unset.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdvertisingIdCollector implements Connector {
    public final ContextHolder5 contextHolder;
    public final StringSupplier sequenceSupplier;
    public final AppSetIdProvider appSetIdProvider;
    public final Logger6 logger;
    /**
     * True while initialization runs or has succeeded; reset to false only on failure so another
     * call can try again.
     */
    public final AtomicBoolean initializing;

    public AdvertisingIdCollector(ContextHolder5 contextHolder, StringSupplier sequenceSupplier, AppSetIdProvider appSetIdProvider, Logger6 logger) {
        this.contextHolder = contextHolder;
        this.sequenceSupplier = sequenceSupplier;
        this.appSetIdProvider = appSetIdProvider;
        this.logger = logger;
        this.initializing = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        initializeAdvertisingIds();
    }

    @Override
    public AdvertisingIdMessage open(DeviceIds deviceIds) {
        initializeAdvertisingIds();
        MessageDsl message = MessageDsl.Companion.create(AdvertisingIdMessage.newBuilder());
        if (deviceIds.getIdfa()) {
            String adId = getAdvertisingIdOrEmpty();
            if (adId.length() > 0) {
                // UUID.fromString throws IllegalArgumentException if the id is not in UUID text
                // form; the same holds for the app set id below.
                message.setContent(ByteStringUuids.fromUuid(UUID.fromString(adId)));
            }
            String appSetId = getAppSetIdOrEmpty();
            if (appSetId.length() > 0) {
                message.setPayload(ByteStringUuids.fromUuid(UUID.fromString(appSetId)));
            }
        }
        if (deviceIds.getFid()) {
            CharSequence fid = this.sequenceSupplier.invoke();
            if (fid != null) {
                // An empty sequence counts as absent, so the fid field stays unset.
                if (fid.length() <= 0) {
                    fid = null;
                }
                if (fid != null) {
                    new FidReference(message).set(fid);
                }
            }
        }
        if (deviceIds.getAppsetId()) {
            String appSetId = this.appSetIdProvider.getAppSetId();
            if (appSetId != null && appSetId.length() > 0) {
                new AppsetIdReference(message).set(appSetId);
            }
        }
        return message.build();
    }


    public final String getAdvertisingIdOrEmpty() {
        String advertisingId = AdvertisingIdClient.getAdvertisingId();
        return advertisingId == null ? "" : advertisingId;
    }

    public final String getAppSetIdOrEmpty() {
        String appSetId = AppSetIdClient.getAppSetId();
        return appSetId == null ? "" : appSetId;
    }

    public final void initializeAdvertisingIds() {
        // compareAndSet lets only one caller in at a time; once it stays true, later open and
        // close calls skip initialization.
        if (this.initializing.compareAndSet(false, true)) {

            Context context = this.contextHolder.getContext();
            if (context == null) {
                Logger6.DefaultImpls.log(this.logger, "initializeAdvertisingIds: ApplicationContext not initialized", null, 2, null);
                // Cleared so a later open or close can retry once a context is available.
                this.initializing.set(false);
                return;
            }
            boolean let = AdvertisingIdClient.refreshLimitAdTracking(context);
            boolean appSetIdReady = AppSetIdClient.refresh(context);
            // Allow a later retry when neither id source could be initialized
            if (!let && !appSetIdReady) {
                this.initializing.set(false);
            }
        }
    }
}
