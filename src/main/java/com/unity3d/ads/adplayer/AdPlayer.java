/*
 * Defines the contract for an ad player that runs in a coroutine scope and publishes its state,
 * errors, player events and ad unit as flows. stop and sendData take a Continuation, so callers
 * invoke them from coroutines. Holder keeps one pending-event string flow shared by every player,
 * and AdPlayerDefaults supplies shared bodies for stop and handleEvent.
 */
package com.unity3d.ads.adplayer;

import kotlin.NotImplementedError;
import kotlin.coroutines.Continuation;

import unnamed.AdPlacement;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineScopes;
import unnamed.Flow2;
import unnamed.MutableEventFlow;
import unnamed.MutableFlowFactory;
import unnamed.Outcome3;
import unnamed.PlayerState;
import unnamed.Result;
import unnamed.ShowOptions;
import kotlin.Unit;

public interface AdPlayer {

    /**
     * Gives implementations and callers static access to the single Holder instance.
     */
    Holder HOLDER = Holder.INSTANCE;

    Flow2<PlayerState> getState();

    AdPlacement getErrors();

    Object stop(Continuation<? super Unit> $completion);

    CoroutineScope getScope();

    void handleEvent(ShowOptions showOptions);

    Flow2<Outcome3> getPlayerEvents();

    Flow2<Result> getAdUnit();

    Object sendData(byte[] bArr, Continuation<? super Unit> $completion);

    public static final class Holder {
        /**
         * A static field, so every player reads and writes this one flow.
         */
        public static final MutableEventFlow<String> pendingEvents = MutableFlowFactory.create$default(0, 0, null, 7, null);
        public static final Holder INSTANCE = new Holder();

        public final MutableEventFlow<String> getPendingEvents() {
            return pendingEvents;
        }
    }

    public static final class AdPlayerDefaults {
        public static Object stop(AdPlayer adPlayer, Continuation<? super Unit> $completion) {
            // Cancelling the scope ends every coroutine launched in it, and the method then
            // returns Unit at once rather than waiting.
            CoroutineScopes.cancelWith$default(adPlayer.getScope(), null, 1, null);
            return Unit.INSTANCE;
        }

        public static void handleEvent(AdPlayer adPlayer, ShowOptions showOptions) {
            throw new NotImplementedError();
        }
    }
}
