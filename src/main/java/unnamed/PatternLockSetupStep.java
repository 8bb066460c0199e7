package unnamed;

import core.writer.activity.lock.LockLifecycleObserver;
import core.writer.activity.lock.SetupPatternLockActivity;

public final class PatternLockSetupStep extends RegistrableBase {
  public final int titleRes = StringIds.X9;
  public final boolean skippable = true;

  @Override
  public void onShown() {
    super.onShown();
    CharSequence pattern = MmkvConfigStore.getPublicValue().getAppPatternLockPattern();
    boolean empty;
    if (pattern != null && pattern.length() != 0) {
      empty = false;
    } else {
      empty = true;
    }

    // Next is enabled only while a non-empty pattern is stored.
    this.setNextEnabled(empty ^ true);
  }

  @Override
  public int getTitleRes() {
    return this.titleRes;
  }

  @Override
  public boolean isSkippable() {
    return this.skippable;
  }

  @Override
  public void onNext() {
    super.onNext();
    // With a stored pattern, Next finishes the step. Without one, it opens pattern setup. The
    // lock observer is asked to lock if needed in both cases.
    if (this.isNextEnabled()) {
      this.finishSetup();
    } else {
      SetupPatternLockActivity.Companion.start(ActivityNavigator.Companion.from(this.getActivity()));
    }

    LockLifecycleObserver.INSTANCE.lockIfNeeded();
  }

  public final void finishSetup() {
    // The stored pattern is cleared before the lock state is published and registerType.
    MmkvConfigStore.getPublicValue().setAppPatternLockPattern("");
    LockLifecycleObserver.INSTANCE.publishLockState();
    this.registerType();
  }
}
