/*
 * Fills a status card with a reward points counter and a line telling when daily points were last
 * granted. createView inflates the binding and calls refresh at once. refresh reads the profile
 * limit and the stored balance, amount and timestamp, and passes the last two to buildStatusText,
 * which returns a colored and bolded string. refresh does nothing until createView has set the
 * binding.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.kit.CoreApp

class StatusFragment : BaseFragment3(), CardBinder {
    private lateinit var binding: StatusBinding

    override fun createView(group: ViewGroup): View {
        val activity = getActivity()
        // Falls back from the activity to the parent's context, then to the app instance.
        val context = activity ?: group.context ?: CoreApp.instance
        val layoutInflater = activity?.layoutInflater ?: LayoutInflater.from(context)
        this.binding = StatusBinding.inflate(layoutInflater, group, false)
        refresh()
        return this.binding.root
    }

    fun buildStatusText(context: Context, timeMillis: Long, count: Int): CharSequence? {
        // Times from today show only hours and minutes; other days also show month and day.
        val timePattern = if (DateUtils.isToday(timeMillis)) "HH:mm" else "MM-dd HH:mm"
        val time = FormatKt.formatDate(timeMillis, timePattern)
        val toaster = LocaleResourceCache.getCurrentResources()
        val text = toaster.getFormattedString(StringIds.rewardStatusFormat, count, time)
        val spannable = SpannableStringBuilder(text)
        val valueStr = count.toString()
        val warnColor = LocaleResourceCache.getCurrentResources().getColor(android.R.color.holo_orange_dark)
        // Only the first match of the count's digits is colored, and that same first match is the
        // one bolded below.
        val warnIndex = spannable.indexOf(valueStr)
        if (warnIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(warnColor), warnIndex, warnIndex + valueStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val resolved = ThemeAttributes.resolveThemeColor(context, ResourceIds12.timeColorAttr)
        val iconColor = resolved?.let { it.toInt() }
        // If the theme color attribute cannot be resolved, the context and attribute are reported
        // and null is returned, so the status view is given null text.
        if (iconColor == null) {
            ErrorReporter2.report(
                ReflectUtils.describeObject(context),
                ResourceIds12.timeColorAttr
            )
            return null
        }
        val timeIndex = spannable.indexOf(time)
        if (timeIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(iconColor),
                timeIndex,
                timeIndex + time.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val valueIndex = spannable.indexOf(valueStr)
        if (valueIndex >= 0) {
            spannable.setSpan(
                StyleSpan(1),
                valueIndex,
                valueIndex + valueStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val timeStart = spannable.indexOf(time)
        if (timeStart >= 0) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                timeStart,
                timeStart + time.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun isEnabled(): Boolean = true

    override fun refresh() {
        super.refresh()
        if (this::binding.isInitialized) {
            val total = Services.INSTANCE.getProfile().getValue().pointsLimitation
            val balance = MmkvConfigStore.getReturnValue().rewardPoints
            // For example, a balance of 30 and a limit of 100 show "30/100". A missing balance
            // shows 0.
            this.binding.counterView.text = "${balance ?: 0}/$total"

            val minutes = MmkvConfigStore.getReturnValue().lastDailyRewardedPoint
            // Without a context, the counter is still updated but the status line keeps its
            // previous text.
            val context = resolveContext() ?: return
            // The stored amount is the count passed to the format string. Zero or less shows the
            // empty-status string instead.
            if (minutes <= 0) {
                this.binding.statusView.setText(StringIds.rewardStatusEmpty)
            } else {
                val startTime = MmkvConfigStore.getReturnValue().dailyRewardedTimestamp
                this.binding.statusView.text = buildStatusText(context, startTime, minutes)
            }
        }
    }

    companion object
}
