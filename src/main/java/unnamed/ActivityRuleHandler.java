/*
 * Decides whether a popup should be queued for an activity and, if so, queues it. canHandle first
 * requires the public config to be active, then passes either when device consent is both accepted
 * and required or when a count is under a cache limit. handle builds the popup from the consent's
 * accepted flag.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;

import org.jetbrains.annotations.NotNull;

public final class ActivityRuleHandler extends BaseFeature {
  public ActivityRuleHandler() {
    super(null);
  }

  @Override
  public boolean canHandle(@NotNull HandlerContext context, @NotNull BaseActivity activity, @NotNull EventArg target) {
    if (!MmkvConfigStore.getPublicValue().isActive()) {
      return false;
    } else if (ConsentManager.INSTANCE.getDeviceStore().getConsent().isAccepted() && ConsentManager.INSTANCE
        .getDeviceStore()
        .getConsent()
        .isRequired()) {
      return true;
    } else {
      // Otherwise the rule applies only while the stored count is below maxEntries: count 2 with a
      // limit of 3 passes, while count 3 fails.
      int maxEntries = ConsentManager.INSTANCE.getCacheStore().getMaxEntries();
      return MmkvConfigStore.getPublicValue().getCount() < maxEntries;
    }
  }

  @Override
  public boolean handle(@NotNull HandlerContext context, @NotNull BaseActivity activity, @NotNull EventArg target) {
    boolean accepted = ConsentManager.INSTANCE.getDeviceStore().getConsent().isAccepted();
    DialogView2 queue = ComponentAccess.getComponent(target);
    // With no queue found for the target, nothing is shown, yet handle still returns true.
    if (queue != null) {
      queue.enqueue(CoreWriterPopup.Companion.create(accepted), false);
    }

    return true;
  }
}
