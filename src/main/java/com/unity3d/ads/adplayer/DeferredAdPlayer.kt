package com.unity3d.ads.adplayer

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LoadEvent
import unnamed.Outcome
import unnamed.PlayerOptions
import unnamed.SettingsMessage
import unnamed.ShowEvent
import unnamed.ShowOptions

/**
 * Provides a lazy [AdPlayer] that is created by [loader] on the first [prepare] call.
 *
 * Must be initialised with a [SettingsMessage] and a suspend [loader] that will create an
 * [AdPlayer] to wrap. The loader is run at most once.
 *
 * State of the [AdPlayer] is one of `Preparing`, `Pending`, `Loaded`, `Failed`, `Destroyed`.
 *
 * Endpoints like [onShowEvent], [onOfferwallEvent] and [onLoadEvent] forward the flows of the
 * loaded [AdPlayer].
 *
 * @property scope of this player
 * @property request representing how to load an ad
 * @property loader to create the [AdPlayer]
 */
internal class DeferredAdPlayer(
    override val scope: CoroutineScope,
    request: SettingsMessage,
    private val loader: suspend (SettingsMessage, (AdPlayer) -> Unit) -> AdPlayer,
) : AdPlayer {
    sealed interface State {
        /**
         * The [AdPlayer] held in this state, if any.
         */
        val adPlayer: AdPlayer?
            get() = null

        /**
         * Preparing to load the [AdPlayer].
         *
         * Used as the entry state of the [DeferredAdPlayer].
         * May be replaced by [Pending] or [Destroyed].
         */
        class Preparing(val request: SettingsMessage) : State

        /**
         * Loading the [AdPlayer].
         *
         * May be replaced by [Failed], [Loaded] or [Destroyed].
         */
        class Pending(
            val request: SettingsMessage,
            override val adPlayer: AdPlayer? = null,
        ) : State

        /**
         * Destroyed.
         */
        object Destroyed : State

        /**
         * [AdPlayer] has been loaded and is not destroyed yet.
         */
        class Loaded(override val adPlayer: AdPlayer) : State

        /**
         * Loading failed.
         */
        class Failed(val error: Throwable) : State
    }

    /**
     * Forwards the show events of the loaded [AdPlayer] once collected.
     *
     * Throws on collection if the underlying [AdPlayer] is not loaded.
     */
    override val onShowEvent: Flow<ShowEvent> = flow {
        // The player is resolved when the flow is collected, not when it is built. Collecting
        // before Loaded throws.
        emitAll(preparedAdPlayer.onShowEvent)
    }

    /**
     * Forwards the offerwall events of the loaded [AdPlayer] once collected.
     *
     * Throws on collection if the underlying [AdPlayer] is not loaded.
     */
    override val onOfferwallEvent: Flow<Outcome> = flow {
        emitAll(preparedAdPlayer.onOfferwallEvent)
    }

    /**
     * Forwards the load events of the loaded [AdPlayer] once collected.
     *
     * Throws on collection if the underlying [AdPlayer] is not loaded.
     */
    override val onLoadEvent: Flow<LoadEvent> = flow {
        emitAll(preparedAdPlayer.onLoadEvent)
    }

    /**
     * The lifecycle of the [AdPlayer].
     *
     * Defaults to [Preparing] state.
     * Wrapped requests can be updated using [updateRequest].
     */
    private val state = MutableStateFlow<State>(State.Preparing(request))

    /**
     * Load the [AdPlayer].
     *
     * The result replaces the state only if it is still [Pending]; otherwise a loaded
     * [AdPlayer] is destroyed.
     * If the coroutine is cancelled, the [Pending] state is replaced with [Failed] and
     * the exception is rethrown.
     *
     * @param request used to load the [AdPlayer]
     */
    private suspend fun load(request: SettingsMessage) {
        val loadedState = try {
            State.Loaded(loader(request, ::onWebViewCreated))
        } catch (e: CancellationException) {
            // Without Failed, waiters in awaitAdPlayer would suspend forever on Pending. If
            // destroy already set Destroyed, the state stays as it is.
            replacePending(State.Failed(e))
            throw e
        } catch (e: Throwable) {
            State.Failed(e)
        }

        // If the state is no longer Pending (for example it became Destroyed), nobody holds the
        // new player, so it is destroyed here. A Failed result is simply dropped.
        if (!replacePending(loadedState)) {
            (loadedState as? State.Loaded)?.adPlayer?.destroy()
        }
    }

    /**
     * Prepare the [AdPlayer] lazily.
     *
     * Loading is started only when the state is still [State.Preparing].
     *
     * Returns after the [AdPlayer] is prepared.
     * Throws if the underlying [AdPlayer] failed to prepare or was destroyed.
     */
    override suspend fun prepare() {
        // Only one caller can see Preparing here, because the move to Pending is atomic. That
        // caller starts the loader, so it runs at most once; concurrent callers just wait for the
        // result.
        val previousState = state.getAndUpdate { previousState ->
            when (previousState) {
                is State.Preparing -> State.Pending(previousState.request)
                else -> previousState
            }
        }
        if (previousState is State.Preparing) {
            // This scope waits for the load to finish. Load turns ordinary failures into Failed,
            // and cancelling the child does not fail this scope, so the outcome is read from state
            // below.
            coroutineScope {
                job = launch { load(previousState.request) }
                // A destroy that ran after the Pending transition may have seen a null job, so its
                // cancel missed this load. Checking again here cancels it.
                if (state.value is State.Destroyed) job?.cancel()
            }
        }
        awaitAdPlayer()
    }

    /**
     * Returns the [AdPlayer] after it is prepared.
     */
    private suspend fun awaitAdPlayer(): AdPlayer = when (
        val finalState = state.first { it !is State.Preparing && it !is State.Pending }
    ) {
        is State.Loaded -> finalState.adPlayer
        is State.Failed -> throw finalState.error
        else -> throw IllegalStateException("AdPlayer was destroyed")
    }

    /**
     * Forwards the event to the underlying [AdPlayer]
     *
     * Throws if the underlying [AdPlayer] is not [prepare]d
     */
    override fun handleEvent(event: ShowOptions) = preparedAdPlayer.handleEvent(event)

    /**
     * Forwards the message to the underlying [AdPlayer] if it is available.
     */
    override suspend fun sendData(data: ByteArray) {
        adPlayerOrNull?.sendData(data)
    }

    /**
     * Returns the options of the underlying [AdPlayer].
     *
     * Throws if no underlying [AdPlayer] is available.
     */
    override val showOptions: PlayerOptions
        get() = adPlayerOrNull?.showOptions
            ?: throw IllegalStateException("AdPlayer was not prepared before use")

    /**
     * Returns the options if an underlying [AdPlayer] is available.
     */
    fun getShowOptionsOrNull(): PlayerOptions? = adPlayerOrNull?.showOptions

    /**
     * Destroys the underlying [AdPlayer] and sets the [Destroyed] state:
     * - If called while loading, cancels the loading job
     * - If an [AdPlayer] is held by the previous state, destroys it
     */
    override suspend fun destroy() {
        // The previous state is kept so the player it holds can be destroyed. That is either the
        // temporary one from Pending or the one from Loaded.
        val destroyedState = state.getAndUpdate { State.Destroyed }

        // This is still null if prepare has not stored its job yet; prepare cancels that case
        // itself.
        job?.cancel()
        destroyedState.adPlayer?.destroy()
        super.destroy()
    }

    /**
     * A callback to set the temporary [AdPlayer] while the request is still loading.
     *
     * No-ops if not [Pending]
     *
     * @param adPlayer to become the underlying [AdPlayer] before fully loaded
     */
    private fun onWebViewCreated(adPlayer: AdPlayer) = state.update {
        // The temporary player is kept only while loading. It lets sendData and showOptions reach
        // it before the state becomes Loaded.
        if (it is State.Pending) State.Pending(it.request, adPlayer) else it
    }

    /**
     * Includes the temporary player held by Pending, unlike preparedAdPlayer.
     */
    private val adPlayerOrNull: AdPlayer?
        get() = state.value.adPlayer

    private val preparedAdPlayer: AdPlayer
        get() = loadedAdPlayerOrNull
            ?: throw IllegalStateException("AdPlayer was not prepared before use")

    /**
     * Requires a fully Loaded player; a temporary one held by Pending is not enough.
     */
    private val loadedAdPlayerOrNull: AdPlayer?
        get() = (state.value as? State.Loaded)?.adPlayer

    /**
     * Updates the request preparing for load.
     *
     * If the state is no longer [State.Preparing], the method will do nothing.
     *
     * @param transform to produce a new [SettingsMessage] based on the current one.
     * @return true if the update succeeded or false, if the [AdPlayer] has already been requested.
     */
    fun updateRequest(transform: (SettingsMessage) -> SettingsMessage): Boolean {
        var changed = false
        // update may rerun this lambda when the state changes concurrently, so transform can run
        // more than once. changed reflects only the attempt that was stored.
        state.update {
            changed = it is State.Preparing
            if (it is State.Preparing) {
                State.Preparing(transform(it.request))
            } else {
                it
            }
        }
        return changed
    }

    /**
     * The request while still in [State.Preparing], otherwise null.
     */
    val request: SettingsMessage?
        get() = (state.value as? State.Preparing)?.request

    /**
     * Replaces the [AdPlayer] reference if the current state is [Pending]
     *
     * @param newState to replace [Pending] with
     * @return true to indicate replacement or false if the state was not matched
     */
    private fun replacePending(newState: State): Boolean {
        // Only Pending is replaced, so a Destroyed state is never overwritten by a late load
        // result.
        val previousState = state.getAndUpdate {
            if (it is State.Pending) newState else it
        }
        return previousState is State.Pending
    }

    /**
     * Whether the state has progressed from the [State.Preparing] state.
     */
    val isNotPreparing: Boolean
        get() = state.value !is State.Preparing

    /**
     * Volatile because prepare writes this and destroy may read it from another thread.
     */
    @Volatile
    private var job: Job? = null
}
