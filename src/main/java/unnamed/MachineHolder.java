/*
 * Keeps one process-wide LazyInstance of Machine. setupListener creates it, registers it with
 * ActivityLifecycleTracker and feeds each colour-mask mode change from MmkvConfigStore into it.
 * applyColor stores a packed mask colour and alpha, and getEnabledLiveData hands out a LiveData
 * that is created lazily.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Holds a lazily created Machine. It is set up once by setupListener, and only while the edition
 * is a paid or still-rewarded one (the colour mask is a pro feature).
 */
public final class MachineHolder {
	public static final Lazy lazyFlag;
	public static LazyInstance<Machine> machineState;
	public static final MachineHolder INSTANCE;
	
	public static LiveDataHolder newMutableState() {
		return new LiveDataHolder<>();
	}
	
	public static ActivityLifecycleTracker.LifecycleCallbacks getCurrentState() {
		LazyInstance<Machine> machine = machineState;
		if (machine == null) {
			// Kotlin's throwUninitializedPropertyAccessException always throws, so calling this
			// before setupListener creates the machine fails here.
			Intrinsics.throwUninitializedPropertyAccessException("machine");
			machine = null;
		}
		return machine.get();
	}
	
	public static Unit postEvent(ActivityColorMaskMode activityColorMaskMode) {
		LazyInstance<Machine> machine = machineState;
		if (machine == null) {
			Intrinsics.throwUninitializedPropertyAccessException("machine");
			machine = null;
		}
		machine.get().handleEvent(activityColorMaskMode);
		return Unit.INSTANCE;
	}
	
	public static Machine machineFor(Class cls) {
		cls.getClass();
		if (Objects2.isEqual(cls, MachineActivity.class)) {
			return new MachineActivity();
		}
		// Only MachineActivity is supported; any other class is passed to Failures3.fail, and null
		// is returned if that call returns.
		Failures3.fail("Unknown type: ", cls);
		return null;
	}
	
	public final void setupListener() {
		// The null check makes repeat calls no-ops once the machine exists, so the tracker and the
		// observer are registered only once.
		if (MmkvConfigStore.getReturnValue().isEditionValid()) {
			if (machineState == null) {
				// Assigned before the tracker and observer are registered, because both reach the
				// machine through machineState.
				MachineHolder.machineState = new LazyInstance<Machine>(MachineHolder::machineFor);
				LazyInstance.setEnabled$default(
						MachineHolder.machineState,
						MachineActivity.class,
						null,
						2,
						null
				);
				ActivityLifecycleTracker.INSTANCE.registerLazy(MachineHolder::getCurrentState);
				MmkvConfigStore.getReturnValue().getColorMaskModeData().observeForever(
						new FunctionObserver((UnaryFunction<ActivityColorMaskMode, Unit>) MachineHolder::postEvent)
				);
			}
		}
	}
	
	public final void applyColor(Integer color, Integer alpha) {
		final int currentColor = MmkvConfigStore.getReturnValue().getActivityMaskColor();
		int newMask = color != null ? (int) color : currentColor;
		int newAlpha = alpha != null ? (int) alpha : 128;
		// Example: color 0x00FF0000 with alpha 200 clamps to 128 and packs to 0x80FF0000, while
		// alpha 10 gives 0x20FF0000; a null color keeps the stored colour's low 24 bits.
		int colorAndAlpha = newMask & 0xFFFFFF |
				(RangesKt.coerceIn(newAlpha, 32, 128)) << 24;
		if (colorAndAlpha == currentColor) {
			return;
		}
		MmkvConfigStore.getReturnValue().setActivityMaskColor(colorAndAlpha);
		LiveDataUtils.emitIfChanged(
				MmkvConfigStore.getReturnValue().getActivityMaskColorData(),
				colorAndAlpha
		);
	}
	
	/**
	 * Bit value 1 in mask replaces color with null and bit value 2 replaces alpha, so applyColor
	 * falls back to the stored colour or to 128; the last argument is ignored.
	 */
	public static void applyColorDefaults(MachineHolder machineHolder, Integer color, Integer alpha, int mask, Object object) {
		machineHolder.applyColor(
				((mask & 1) != 0 ? null : color),
				((mask & 2) != 0 ? null : alpha)
		);
	}
	
	public final boolean isMachineReady() {
		LazyInstance<Machine> machine = machineState;
		if (machine != null) {
			if (machine == null) {
				Intrinsics.throwUninitializedPropertyAccessException("machine");
				machine = null;
			}
			if (machine.get().isReady()) {
				return true;
			}
		}
		return false;
	}
	
	public final LiveData<Boolean> getEnabledLiveData() {
		return (LiveData) lazyFlag.getValue();
	}
	
	static {
		INSTANCE = new MachineHolder();
		// NONE mode takes no lock, so the first getEnabledLiveData call should come from a single
		// thread.
		lazyFlag = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MachineHolder::newMutableState);
	}
}
