/*
 * Holds the current edition-mode state object and forwards queries and events to it. The
 * constructor picks the start state class from the stored edition mode, and LazyInstance builds
 * each state through createState, which binds the new state back to this machine. stateFlow is a
 * lazily built LiveDataHolder seeded with the plan at its first access; publishState pushes the
 * current plan into it. Events reach the active state either directly or, when given a positive
 * delay, through the main-thread handler.
 */
package unnamed;

import java.util.Objects;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public final class PlanStateMachine {
    public final LazyInstance<AbstractModelBinding> stateMachine = new LazyInstance<>(stateClass -> createState(this, stateClass));

    public final kotlin.Lazy stateFlow = LazyKt.lazy(() -> createStateFlow(this));

    public PlanStateMachine() {
        Class<? extends AbstractModelBinding> cls = stateClassFor(MmkvConfigStore.getReturnValue().getEditionMode());
        LazyInstance.setEnabled$default(this.stateMachine, (Class) Objects.requireNonNull(cls, "Illegal empty start state"), null, 2, null);
    }

    public final boolean isFreePlan() {
        // Several queries return a state method under a different name; for example, isFreePlan is
        // the state's canDismiss and canFinish is its isCancelable.
        return this.stateMachine.get().canDismiss();
    }

    public final boolean canContinue(long timeLeft) {
        return this.stateMachine.get().shouldContinue(timeLeft);
    }

    public final boolean canFinish() {
        return this.stateMachine.get().isCancelable();
    }

    public final EditionMode getCurrentPlan() {
        return this.stateMachine.get().getDescriptor();
    }

    public final LiveDataHolder<EditionMode> getStateFlow() {
        return (LiveDataHolder) this.stateFlow.getValue();
    }

    /**
     * True only when the state reports both isNullable and isFixedSize.
     */
    public final boolean isReadyToUse() {
        return isVisible() && isActive();
    }

    public final Class<? extends AbstractModelBinding> stateClassFor(EditionMode featureState) {
        switch (featureState) {
            case BASE:
                return ProUpgradeState.class;
            case REWARDED:
                return RewardedPromoSession.class;
            case PRO:
                return ProModeSettings.class;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void publishState() {
        LiveDataUtils.update(getStateFlow(), getCurrentPlan());
    }

    public final void sendEvent(int i) {
        this.stateMachine.get().onSizeChanged(i);
    }

    public final void sendEventDelayed(final int i, long j) {
        // A delay of zero or less sends the event synchronously on the calling thread; a positive
        // delay runs dispatchEvent later on the main thread.
        if (j > 0) {
            MainThreadPoster.getMainHandler().postDelayed(new Runnable() {
                public final void run() {
                    dispatchEvent(PlanStateMachine.this, i);
                }
            }, j);
        } else {
            sendEvent(i);
        }
    }

    public final long getStartTime() {
        return this.stateMachine.get().getTimeout();
    }

    public final boolean isActive() {
        return this.stateMachine.get().isFixedSize();
    }

    public final boolean isVisible() {
        return this.stateMachine.get().isNullable();
    }

    public static LiveDataHolder createStateFlow(PlanStateMachine machine) {
        return new LiveDataHolder<>(machine.getCurrentPlan());
    }

    public static AbstractModelBinding createState(PlanStateMachine machine, Class stateClass) {
        stateClass.getClass();
        AbstractModelBinding state = TypeFactory2.INSTANCE.create(stateClass);
        state.bindModel(machine);
        return state;
    }

    public static void dispatchEvent(PlanStateMachine machine, int event) {
        machine.sendEvent(event);
    }

}
