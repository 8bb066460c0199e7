/*
 * Binds and routes a reward button. update refreshes the button state only while the ready flag is
 * set. Navigation moves to the idle presenter or to a presenter class chosen from the edition
 * mode. The refresh paths read the attached button's delegate, so attachButton must run first or
 * requireButton raises the lateinit error. Subclasses receive the resulting state through
 * onBindState.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Objects;

import core.writer.widget.pro.reward.RewardButton;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RewardPresenter extends Router {

    public boolean isReady() {
        boolean ready = this.ready;
        return ready;
    }

    public void update(boolean enabled) {
        if (this.isReady()) {
            // The boolean is boxed into refresh's Boolean parameter, so the null branch of refresh
            // is never reached from here.
            this.refresh(enabled);
        } else {
            this.hideButton();
        }
    }

    public void applyTint(ColorStateList state) {
    }

    public void attachButton(RewardButton button) {
        Objects.requireNonNull(button);
        this.setButton(button);
    }

    /**
     * There are three cases. Null binds the delegate's availability. True binds true unless the
     * delegate reports the reward as consumed. False always binds false. Example: enabled true
     * with isConsumed true binds false.
     */
    public void refresh(Boolean enabled) {
        if (enabled == null) {
            RewardButton button = this.requireButton();
            boolean visible = button.getDelegate().isAvailable();
            this.onBindState(visible);
        } else if (enabled.booleanValue()) {
            if (this.requireButton().getDelegate().isConsumed()) {
                this.onBindState(false);
            } else {
                this.onBindState(true);
            }
        } else {
            this.onBindState(false);
        }
    }

    public void onDetach() {
    }

    public final void moveToIdle() {
        this.navigate(IdleRewardPresenter.class, (Object) null, true);
    }

    public void showAdFor(EditionMode editionMode) {
        Objects.requireNonNull(editionMode);
        Class activity = this.activityClassFor(editionMode);
        this.navigate(activity, (Object) null, true);
    }

    /**
     * Calls the lateinit helper naming "view" when no button has been attached.
     */
    public final RewardButton requireButton() {
        RewardButton button = this.button;
        if (button == null) {
            KotlinStubsKt.throwLateinitNotInitialized("view");
        }
        return button;
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
    }

    public final void hideButton() {
        if (this.isReady()) {
            // Mask 1 makes refreshDefault replace the argument with null, so refresh binds the
            // delegate's availability.
            refreshDefault(this, (Boolean) null, 1, (Object) null);
        }
    }

    /**
     * PRO and REWARDED map to their own presenter classes. Every other mode maps to
     * DefaultRewardPresenter.
     */
    public final Class<? extends RewardPresenter> activityClassFor(EditionMode editionMode) {
        Class<? extends RewardPresenter> presenterClass;
        switch (editionMode) {
            case PRO:
                presenterClass = ProRewardPresenter.class;
                break;
            case REWARDED:
                presenterClass = RewardedRewardPresenter.class;
                break;
            default:
                presenterClass = DefaultRewardPresenter.class;
        }

        return presenterClass;
    }

    /**
     * Kotlin default-argument bridge. Bit 0 of mask marks enabled as omitted, which turns it into
     * null. A non-null marker signals a super call and goes to the unsupported helper.
     */
    public static void refreshDefault(RewardPresenter rewardPresenter, Boolean enabled, int mask, Object superMarker) {
        if (superMarker == null) {
            if ((mask & 1) != 0) {
                enabled = (Boolean) null;
            }

            rewardPresenter.refresh(enabled);
        } else {
            Errors.unsupported("Super calls with default arguments not supported in this target, function: refresh");
        }
    }

    public RewardButton button;
    public boolean ready;

    public RewardPresenter() {
    }

    public RewardPresenter(DefaultConstructorMarker marker) {
        this();
    }

    public void onBindState(boolean enabled) {
    }

    public final void setButton(RewardButton button) {
        Objects.requireNonNull(button);
        this.button = button;
    }
}
