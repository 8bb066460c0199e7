package unnamed;

import core.writer.activity.lock.PatternLockController;
import core.writer.activity.lock.SetupPatternLockActivity;

public final class PatternLockSetupStep extends RegistrableBase {
  public final int titleRes = StringIds.X9;
  public final boolean skippable = true;

  @Override
  public void onShown() {
    super.onShown();
    CharSequence pattern = EncryptedMmkvStore.getSession().getPattern();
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
    // controller is closed in both cases.
    if (this.isNextEnabled()) {
      this.finishSetup();
    } else {
      SetupPatternLockActivity.Companion.launch(this.getActivity());
    }

    PatternLockController.instance.close();
  }

  public final void finishSetup() {
    // The stored pattern is cleared before the controller reset and registerType.
    EncryptedMmkvStore.getSession().setPattern("");
    PatternLockController.instance.reset();
    this.registerType();
  }
}
