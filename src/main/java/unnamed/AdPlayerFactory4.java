/*
 * Builds the AdPlayer for one ad from a dozen dependencies injected through the constructor.
 * createAdPlayer requires an application Context, wraps the network bridge, several stored
 * dependencies, the placement and the ad's scope into a this_ object, then hands it to either a
 * try_ or a new_ player depending on the callback value.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.adplayer.AdPlayer;
import com.unity3d.ads.adplayer.new_;
import com.unity3d.ads.adplayer.this_;
import com.unity3d.ads.adplayer.try_;

public final class AdPlayerFactory4 implements AdPlayerFactory {

    /**
     * Each argument is null-checked with getClass, which throws NullPointerException on null,
     * before any field is set. Field names do not follow their types (scheduler holds an
     * InitState, clock an AsyncStore), so match arguments by type.
     */
    public AdPlayerFactory4(RevenueRepository container,
                            InitState scheduler,
                            AdLoader3 assetLoader,
                            TaskDispatcher2 eventSink,
                            TimeoutPolicy timeoutPolicy,
                            AsyncStore clock,
                            ExtensionStore lifecycle,
                            BooleanFlowSource fallbackFactory,
                            OrientationRepository configReader,
                            ContextHolder5 contextProvider,
                            AdPlayerFactory2 dispatcher,
                            SessionStore sessionStore) {
        container.getClass();
        scheduler.getClass();
        assetLoader.getClass();
        eventSink.getClass();
        timeoutPolicy.getClass();
        clock.getClass();
        lifecycle.getClass();
        fallbackFactory.getClass();
        configReader.getClass();
        contextProvider.getClass();
        dispatcher.getClass();
        sessionStore.getClass();
        this.container = container;
        this.scheduler = scheduler;
        this.assetLoader = assetLoader;
        this.eventSink = eventSink;
        this.timeoutPolicy = timeoutPolicy;
        this.clock = clock;
        this.lifecycle = lifecycle;
        this.fallbackFactory = fallbackFactory;
        this.configReader = configReader;
        this.contextProvider = contextProvider;
        this.dispatcher = dispatcher;
        this.sessionStore = sessionStore;
    }

    @Override
    public AdPlayer createAdPlayer(NetworkBridge container, AdPlacement placementType, AdObject adObject, AdCallback diagnostic) {
        // The parameter named container is the NetworkBridge; this.container below is the stored
        // RevenueRepository.
        container.getClass();
        placementType.getClass();
        adObject.getClass();
        diagnostic.getClass();
        Context context = contextProvider.getContext();
        // Without a Context no player is built: the else branch reports it through Errors3.fail
        // and returns null, which callers must handle if fail returns.
        if (context != null) {
            this_ adContext = new this_(container, this.container, this.scheduler, this.eventSink, this.assetLoader, placementType, adObject.getAdScope());
            // Only DIAGNOSTIC_AD_TYPE_FULLSCREEN selects try_, which takes most stored
            // dependencies; any other value selects new_, which needs only the timeout policy, the
            // BooleanFlowSource and the context. Both receive the opportunity id converted by
            // ByteStringUuids.toUuid to its string form.
            return diagnostic == AdCallback.DIAGNOSTIC_AD_TYPE_FULLSCREEN ? new try_(adContext, ByteStringUuids.toUuid(adObject.getOpportunityId()).toString(), placementType, this.container, this.scheduler, this.timeoutPolicy, this.clock, this.assetLoader, this.lifecycle, this.configReader, context, this.sessionStore, this.dispatcher) : new new_(adContext, ByteStringUuids.toUuid(adObject.getOpportunityId()).toString(), placementType, this.timeoutPolicy, this.fallbackFactory, context);
        } else {
            Errors3.fail("CommonGetAdPlayer: ApplicationContext not initialized");
            return null;
        }
    }

    public final RevenueRepository container;
    public final InitState scheduler;
    public final AdLoader3 assetLoader;
    public final TaskDispatcher2 eventSink;
    public final TimeoutPolicy timeoutPolicy;
    public final AsyncStore clock;
    public final ExtensionStore lifecycle;
    public final BooleanFlowSource fallbackFactory;
    public final OrientationRepository configReader;
    public final ContextHolder5 contextProvider;
    public final AdPlayerFactory2 dispatcher;
    public final SessionStore sessionStore;
}
