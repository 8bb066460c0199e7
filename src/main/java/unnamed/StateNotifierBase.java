/*
 * Base for routed components that report a state change, an optional server error code plus a
 * throwable, to the listener of an attached NetworkStateCallback. A host must be attached through
 * setHost or attachHost before notifyState, because getHost throws while it is unset. The
 * remaining hooks do nothing here or only defer to Router.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class StateNotifierBase extends Router {
    public NetworkStateCallback host;

    public abstract StateTarget getStateTarget();

    public StateNotifierBase() {
    }

    public StateNotifierBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final NetworkStateCallback getHost() {
        NetworkStateCallback networkStateCallback = this.host;
        if (networkStateCallback != null) {
            return networkStateCallback;
        }
        // Throws the Kotlin uninitialized-property exception naming host, so the null return below
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("host");
        return null;
    }

    public final void setHost(NetworkStateCallback host) {
        this.host = host;
    }

    public void onAttached() {
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
    }

    public void checkRequest(ServerConfig config) {
    }

    @Override
    public void onExit() {
        super.onExit();
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public final void attachHost(NetworkStateCallback networkStateCallback) {
        setHost(networkStateCallback);
    }

    /**
     * Kotlin default-argument bridge. Bit 1 nulls serverErrorCode and bit 2 nulls error, so mask=3 calls
     * notifyState(null, null). A non-null marker marks a super call, which is reported and returns
     * null.
     */
    public static Unit notifyState$default(StateNotifierBase stateNotifierBase, ServerErrorCode serverErrorCode, Throwable error, int mask, Object marker) {
        if (marker != null) {
            DefaultArguments.reportUnsupported("Super calls with default arguments not supported in this target, function: notifyState");
            return null;
        }
        if ((mask & 1) != 0) {
            serverErrorCode = null;
        }
        if ((mask & 2) != 0) {
            error = null;
        }
        return stateNotifierBase.notifyState(serverErrorCode, error);
    }

    public final Unit notifyState(ServerErrorCode state, Throwable event) {
        // A host without a listener makes this return null instead of Unit, telling the caller
        // that nothing was notified; the state target comes from the subclass.
        StateListener host = getHost().getListener();
        if (host != null) {
            host.onStateChanged(getStateTarget(), state, event);
            return Unit.INSTANCE;
        }
        return null;
    }
}
