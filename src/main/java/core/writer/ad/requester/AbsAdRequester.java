/*
 * Drives ad loading for one named placement through a small state machine and reports each ad
 * event to registered listeners. The constructor turns every AdSource into a request via
 * createRequest and starts in CheckState. load moves to LoadingState when the network is
 * connected, and that state dispatches all requests with this object as their listener. The ad
 * callbacks forward into the current state, which keeps a valid ad as an AdResult in LoadedState
 * or falls back to CheckState or IdleState. Leaving LoadedState, through resetState or destroy,
 * releases the held ad through its provider.
 */
package core.writer.ad.requester;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.SystemClock;

import core.common.util.ArrayUtils;
import core.common.util.ListenerProxy;
import core.common.util.NetworkUtils;
import core.common.util.StateHolder;
import core.writer.ad.AdSource;
import core.writer.ad.requester.dispatch.Dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad请求者
 */

public abstract class AbsAdRequester extends AdSource.AdListenerBase implements LifecycleObserver {

    /**
     * Holds the listeners added through addListener. Each ad callback reports to them through
     * get(), and IdleState clears it.
     */
    private final ListenerProxy logger = ListenerProxy.create(Listener.class);
    protected final Context context;
    protected final String tag;
    private final String name;
    private final StateHolder<RequestState> stateHolder;
    /**
     * Null when no sources are given. Sources for which createRequest returns null are left out,
     * so this list can be shorter than the source list.
     */
    private final List<AdSource.AdRequestSource> requests;

    //region 内部类 AdResult

    public static class AdResult {
        public final Object ad;
        public final AdProvider provider;
        /**
         * Milliseconds from entering LoadingState until the ad arrived, measured with
         * SystemClock.elapsedRealtime.
         */
        public final long elapsedTime;

        public AdResult(Object ad, AdProvider provider, long elapsedTime) {
            this.ad = ad;
            this.provider = provider;
            this.elapsedTime = elapsedTime;
        }
    }

    //endregion

    //region 内部类 Listener

    public interface Listener {
        void onRequestStart(AbsAdRequester requester);

        void onRequestFailed(AbsAdRequester requester, int code);

        void onAdLoaded(AbsAdRequester requester);

        void onAdDismissed(AbsAdRequester requester);

        void onAdImpression(AbsAdRequester requester);

        void onAdShown(AbsAdRequester requester);

        void onAdClicked(AbsAdRequester requester);
    }

    //endregion

    private void attach(AbsAdRequester.RequestState state) {
        state.attach(this);
    }

    AbsAdRequester(String prefix, Context context, String name, List<AdSource> sources) {
        // For example, prefix "RewardRequester" with name "home" gives the tag
        // "RewardRequester_<home>".
        this.tag = prefix + "_<" + name + ">";
        this.context = context;
        this.name = name;
        if (!ArrayUtils.isEmpty(sources)) {
            int count = ArrayUtils.size(sources);
            this.requests = new ArrayList<>(count);
            for (AdSource source : sources) {
                // createRequest runs inside this constructor, before any subclass fields are
                // initialized, so an override may rely only on its arguments.
                AdSource.AdRequestSource request = createRequest(source, name);
                if (request != null) {
                    this.requests.add(request);
                }
            }
        } else {
            this.requests = null;
        }
        // StateHolder is handed attach, which stores this requester and a key on a state. State
        // methods such as LoadingState.onEnter read requester.
        this.stateHolder = new StateHolder<>(this::attach);
        stateHolder.setState(AbsAdRequester.CheckState.class);

    }

    public boolean isAvailable() {
        return stateHolder.getState().hasAd();
    }

    public void load() {
        // Only CheckState reacts; in any other state load does nothing, so calling it while
        // loading or loaded starts no second request.
        stateHolder.getState().onCheck();
    }

    protected Object getAd() {
        AdResult result = stateHolder.getState().getResult();
        return result != null ? result.ad : null;
    }

    protected AdProvider getProvider() {
        AdResult result = stateHolder.getState().getResult();
        return result != null ? result.provider : null;
    }

    /**
     * Returns the provider of the first request whose provider matches the ad, or null when none
     * matches.
     */
    AdProvider findProvider(Object ad) {
        for (AdSource.AdRequestSource request : requests) {
            AdProvider provider = request.getProvider();
            if (provider.matches(ad)) {
                return provider;
            }
        }
        return null;
    }

    public void resetState() {
        // Only LoadedState reacts: it returns to CheckState, releasing its ad on exit, so load can
        // fetch a new one.
        stateHolder.getState().onReset();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Moves to IdleState from any other state, which clears the listeners; a LoadedState
        // releases its ad on the way out.
        stateHolder.getState().resetToIdle();
    }

    //region log

    public AbsAdRequester addListener(Listener listener) {
        logger.add(listener);
        return this;
    }

    public boolean hasListener(Listener listener) {
        return logger.has(listener);
    }

    public void clearListeners() {
        logger.clear();
    }

    @Override
    public void onLoaded(Object ad) {
        super.onLoaded(ad);
        // The state is updated before listeners hear onAdLoaded, so a listener calling isAvailable
        // already sees the new ad.
        stateHolder.getState().dispatchAd(ad);
        ((Listener) logger.get()).onAdLoaded(this);
    }

    @Override
    public void onFailed(int error) {
        super.onFailed(error);
        // Only LoadingState acts on the error and every other state ignores it, but listeners
        // still receive onRequestFailed.
        stateHolder.getState().onError(error);
        ((Listener) logger.get()).onRequestFailed(this, error);
    }

    @Override
    public void onClicked(Object ad) {
        super.onClicked(ad);
        ((Listener) logger.get()).onAdClicked(this);
    }

    @Override
    public void onShown(Object ad) {
        super.onShown(ad);
        ((Listener) logger.get()).onAdShown(this);
    }

    @Override
    public void onStart(Object ad) {
        super.onStart(ad);
        ((Listener) logger.get()).onRequestStart(this);
    }

    @Override
    public void onImpression(Object ad, int revenueInFenCent) {
        super.onImpression(ad, revenueInFenCent);
        ((Listener) logger.get()).onAdImpression(this);
    }

    @Override
    public void onDismissed(Object ad) {
        super.onDismissed(ad);
        ((Listener) logger.get()).onAdDismissed(this);
    }

    //endregion

    //region 状态类

    /**
     * 请求状态
     */
    public static abstract class RequestState extends StateHolder.State {

        protected AbsAdRequester requester;
        protected String key;

        void attach(AbsAdRequester requester) {
            this.requester = requester;
            // For example "RewardRequester_<home>_LoadingState".
            this.key = requester.tag + "_" + getClass().getSimpleName();
        }

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
        }

        void onCheck() {
        }

        boolean hasAd() {
            return false;
        }

        AdResult getResult() {
            return null;
        }

        /**
         * Default for every state except LoadingState: an ad arriving now is not kept, and it is
         * released when its provider is known.
         */
        void dispatchAd(Object ad) {
            AdProvider provider = requester.findProvider(ad);
            if (provider != null) {
                provider.release(ad);
            }
        }

        void onReset() {
        }

        void onError(int error) {
        }

        /**
         * Avoids a transition into the same state when already idle.
         */
        void resetToIdle() {
            if (!(this instanceof IdleState)) {
                transitionTo(IdleState.class);
            }
        }
    }

    /**
     * 检查状态
     */
    public static class CheckState extends RequestState {

        @Override
        void onCheck() {
            super.onCheck();
            // Without a connection the state stays unchanged, so load must be called again later.
            if (NetworkUtils.isConnected()) {
                transitionTo(LoadingState.class);
            }
        }
    }

    /**
     * 加载状态
     */
    public static class LoadingState extends RequestState {

        private long startTime;

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
            this.startTime = SystemClock.elapsedRealtime();
            // With no requests it fails at once with -1000, which sends the requester to
            // IdleState.
            if (!ArrayUtils.isEmpty(requester.requests)) {
                Dispatch.Task.run(requester.context, requester.requests, requester);
            } else {
                // 没有可用的请求源
                onError(-1000);
            }
        }

        @Override
        void dispatchAd(Object ad) {
            // For example, entering at 10000 ms with the ad arriving at 12500 ms gives an elapsed
            // time of 2500 ms.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            AdProvider provider = requester.findProvider(ad);
            // With no matching provider the ad cannot be released; an invalid ad is released
            // before failing with -1002.
            if (provider == null) {
                onError(-1001);
            } else if (!provider.isValid(ad)) {
                provider.release(ad);
                onError(-1002);
            } else {
                transitionTo(LoadedState.class, new AdResult(ad, provider, elapsed));
            }
        }

        @Override
        void onError(int error) {
            super.onError(error);
            // -1000 and -1001 stop in IdleState, which also clears listeners. Any other code,
            // including -1002 and errors reported by the sources, returns to CheckState so load
            // can retry.
            switch (error) {
                case -1001:
                case -1000:
                    transitionTo(IdleState.class);
                    break;
                default:
                    transitionTo(CheckState.class);
                    break;
            }
        }
    }

    /**
     * 加载完成
     */
    public static class LoadedState extends RequestState {

        private AdResult result;

        @Override
        boolean hasAd() {
            return result != null;
        }

        @Override
        AdResult getResult() {
            return result;
        }

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
            result = (AdResult) param;
        }

        @Override
        public void onExit() {
            super.onExit();
            // Releasing on exit means any transition out, through reset or destroy, frees the ad
            // and clears the result.
            result.provider.release(result.ad);
            result = null;
        }

        @Override
        void onReset() {
            super.onReset();
            transitionTo(CheckState.class);
        }
    }

    /**
     * 暂停请求, 等待释放
     */
    public static class IdleState extends RequestState {

        @Override
        public void onEnter(Object param) {
            super.onEnter(param);
            // Listeners must be added again after the requester goes idle.
            requester.logger.clear();
        }
    }

    //endregion

    protected abstract AdSource.AdRequestSource createRequest(AdSource source, String name);
}
