package unnamed;

import core.writer.activity.lock.LockLifecycleObserver;
import core.writer.activity.lock.SetupPatternLockActivity;

public final class PatternLockSetupStep extends RegistrableBase {
  public final int titleRes = StringIds.X9;
  public final boolean skippable = true;

  @Override
  public void refreshState() {
    super.refreshState();
    CharSequence pattern = MmkvConfigStore.getPublicValue().getAppPatternLockPattern();
    boolean empty;
    if (pattern != null && pattern.length() != 0) {
      empty = false;
    } else {
      empty = true;
    }

    // Checked only while a non-empty pattern is stored.
    this.setChecked(!empty);
  }

  @Override
  public int getPreferenceResId() {
    return this.titleRes;
  }

  @Override
  public boolean isEnabled() {
    return this.skippable;
  }

  @Override
  public void onPreferenceSelected() {
    super.onPreferenceSelected();
    // With a stored pattern, selecting the row clears it. Without one, it opens pattern setup. The
    // lock observer is asked to lock if needed in both cases.
    if (this.isChecked()) {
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
