package unnamed;

import android.content.Context;

/**
 * Abstract base class for ad network adapters.
 * <p>
 * Each ad network should extend this class to provide a consistent interface
 * for initializing the SDK and creating ad unit loaders.
 *
 */
public abstract class AdNetworkAdapter {
    public final String name;
    public final androidx.lifecycle.LiveData<State> initState;
    /**
     * initialize() does not touch this flag. It changes only through setInitialized or direct
     * writes.
     */
    public boolean initialized;
    public Context appContext;

    /**
     * Constructs a new AdNetworkAdapter with the given name.
     *
     * @param name the identifier of the ad network
     */
    public AdNetworkAdapter(String name) {
        this.name = name;
        // Starts as Idle. Subclasses move it forward with postState, for example once their SDK
        // finishes initializing.
        this.initState = new LiveDataHolder<>(State.Idle.INSTANCE);
    }

    /**
     * Initializes the underlying SDK of the ad network.
     * <p>
     * Implementations should handle any network-specific initialization logic,
     * posting state updates via {@link #postState(State)} as appropriate.
     *
     * @param context   the application context
     * @param networkId the ad network identifier
     */
    public abstract void initializeSdk(Context context, String networkId);

    /**
     * Creates a loader for the given ad unit.
     *
     * @return the loader, or null if the unit type is not handled
     */
    public abstract UnitComponent createAdLoader(AdUnit adUnit);

    /**
     * Sets the application context for this adapter.
     * <p>
     * Called automatically during {@link #initialize(Context, String)}.
     *
     * @param context the application context
     */
    public final void setAppContext(Context context) {
        this.appContext = context;
    }

    /**
     * Returns whether this adapter is ready; by default, whether the app context is set.
     *
     * @return true if the adapter is ready
     */
    public boolean isReady() {
        // Subclasses may override this. The base rule is that initialize() has already stored a
        // context.
        return hasAppContext();
    }

    /**
     * Returns the SDK initialization flag.
     *
     * @return true if marked as initialized
     */
    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Sets the SDK initialization status.
     *
     * @param value true to mark as initialized, false otherwise
     */
    public final void setInitialized(boolean value) {
        this.initialized = value;
    }

    /**
     * Initializes this ad network adapter with the given context and network ID.
     * <p>
     * This method is thread-safe and uses double-check locking to ensure
     * initialization only occurs once.
     *
     * @param context   the application context
     * @param networkId the ad network identifier
     * @return true if this call performed the initialization, false if already initialized
     */
    public final boolean initialize(Context context, String networkId) {
        // A non-null appContext is the marker of a completed initialize(). This check runs without
        // the lock.
        if (this.hasAppContext()) {
            return false;
        } else {
            synchronized (this) {
                // Rechecked under the lock, so only one caller stores the context and calls
                // initializeSdk.
                if (this.hasAppContext()) {
                    return false;
                }

                // The context is stored before initializeSdk runs. A nested call from inside
                // initializeSdk therefore returns false. If initializeSdk throws, appContext stays
                // set, so later calls return false and the SDK is never retried.
                this.setAppContext(context);
                this.initializeSdk(context, networkId);
                return true;
            }
        }
    }

    /**
     * Returns the name of this ad network.
     *
     * @return the identifier of this ad network
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Posts a new state to the LiveData.
     *
     * @param state the state to post
     */
    public final void postState(State state) {
        LiveDataUtils.postValue(this.initState, state);
    }

    /**
     * Checks if the application context is available.
     *
     * @return true if the app context has been set
     */
    public boolean hasAppContext() {
        return this.appContext != null;
    }

}
