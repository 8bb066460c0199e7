/*
 * Gates a feature behind the stored edition and unlocks it for base-edition users by showing a
 * rewarded ad. restoreState takes the edition from the saved FeatureState, watches the live
 * edition preference and then binds the reward button, whose click starts requestRewardAd. Ad
 * callbacks and preference changes all pass through setEdition, which only ever raises the cached
 * edition, emits an EditionEvent and refreshes the button. saveState hands the current edition
 * back for the next restore.
 */
package core.writer.reward.comp

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import ad.AdManager
import ad.EnterFrom
import core.writer.R
import core.writer.activity.main.ad.RewardButton
import core.writer.base.comp.BaseComp
import event.EditionEvent
import lock.LockPrefs
import throttle.Provider
import version.Edition

/**
 * 功能性组件，可以通过广告解锁，或者通过升级版本解锁
 *
 */
open class FeatureComp(
    val enterFrom: EnterFrom = EnterFrom.COMMON,
    private val enabled: Boolean = true,
) : BaseComp(), RewardComp {

    /**
     * Starts from the stored preference, but restoreState can replace it with the saved value;
     * afterwards it changes only through setEdition.
     */
    protected var edition = LockPrefs.instance.prefs.edition
    private lateinit var rewardButton: RewardButton
    /**
     * Created lazily, so the request throttle is only built the first time a base-edition user
     * asks for an ad.
     */
    private val lazyProvider: Lazy<Provider> = Provider.create()

    override val isNotBaseEdition: Boolean
        get() = edition != Edition.BASE

    /**
     * Any edition above BASE calls back at once with no ad. A throttled request returns silently,
     * and the callback never fires.
     */
    override fun requestRewardAd(callback: (() -> Unit)?) {
        if (isNotBaseEdition) {
            callback?.invoke()
            return
        }
        val provider = lazyProvider.value
        val requestAt = SystemClock.elapsedRealtime()
        // Throttle check with example numbers: if the interval is 30000 ms, the last request was
        // at 10000 and this one is at 25000, then 15000 < 30000 and nothing is shown.
        if (requestAt - provider.lastRequest() < provider.interval()) {
            return
        }
        // Marks the time before the ad is shown, so a second tap while the ad loads is also
        // throttled.
        provider.markRequest(requestAt)
        val adFactory = AdManager.prepare(enterFrom)
            .setCallback(object : AdManager.Callback {
                override fun onDismissed() {
                    // A dismissal grants nothing by itself. It only picks up an edition the
                    // preference may have gained, such as a purchase made in the meantime.
                    setEdition(LockPrefs.instance.prefs.edition)
                    if (isNotBaseEdition) {
                        callback?.invoke()
                    }
                }

                override fun onResult(isRewarded: Boolean) {
                    // A reward grants the temporary edition. Otherwise the stored preference is
                    // re-read, which setEdition ignores unless its level is higher.
                    val edition = if (isRewarded) {
                        Edition.TEMP
                    } else {
                        LockPrefs.instance.prefs.edition
                    }
                    setEdition(edition)
                    if (isNotBaseEdition) {
                        callback?.invoke()
                    }
                }
            })
        adFactory.show(requireBaseActivity())
    }

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)
        if (state is FeatureState) {
            edition = state.edition
        }
        // Tied to this component's lifecycle. Any edition change re-reads the preference rather
        // than using the emitted value.
        LockPrefs.instance.prefs.getEditionLive()
            .observe(this) { setEdition(LockPrefs.instance.prefs.edition) }
        bindRewardButton()
    }


    /**
     * Idempotent once the button is bound. If the view is not found, the field stays
     * uninitialised, so a later call can still bind it.
     */
    override fun bindRewardButton() {
        if (!enabled) {
            return
        }
        if (::rewardButton.isInitialized) {
            return
        }
        val view = findView<RewardButton>(R.id.rewardButton) ?: return
        rewardButton = view
        rewardButton.setDisableEffect(true)
        rewardButton.setEnterFrom(enterFrom = EnterFrom.EDITOR)
        rewardButton.setClickCallback {
            requestRewardAd()
            // Returning true tells the button the click was handled here.
            return@setClickCallback true
        }
        rewardButton.bind(requireActivity(), this)
    }

    override fun saveState(): FeatureState {
        return FeatureState(edition)
    }

    /**
     * Only upgrades: a null edition, or one at the same or a lower level, leaves the field alone
     * and emits nothing. The button refresh still runs whenever the edition is above BASE.
     */
    private fun setEdition(edition: Edition?) {
        val originEdition = this.edition.level()
        if (edition != null && edition.level() > originEdition) {
            this.edition = edition
            getState()[EditionEvent::class.java].emit(edition)
        }
        if (isNotBaseEdition && enabled) {
            if (::rewardButton.isInitialized) {
                rewardButton.refresh()
            }
        }
    }

    /**
     * Carries the edition across state saves. It is written as the enum name and read back with
     * valueOf.
     */
    class FeatureState(val edition: Edition) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeatureState) return false

            if (edition != other.edition) return false

            return true
        }

        override fun hashCode(): Int {
            return edition.hashCode()
        }

        override fun toString(): String {
            return "FeatureState(maxEdition=$edition)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(edition.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<FeatureState> = FeatureStateCreator()
        }

        class FeatureStateCreator : Parcelable.Creator<FeatureState> {
            override fun createFromParcel(parcel: Parcel): FeatureState {
                // Throws if the string is null or names no Edition constant.
                val edition = Edition.valueOf(parcel.readString()!!)
                return FeatureState(edition)
            }

            override fun newArray(size: Int): Array<FeatureState?> = arrayOfNulls(size)
        }
    }
}
