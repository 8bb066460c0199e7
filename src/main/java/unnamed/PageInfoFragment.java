/*
 * Builds a page of two text views: one shows a used/total quota count and the other shows a label
 * built from a stored count and time. createView inflates the binding and calls refresh, which can
 * also run later to re-read the values. buildUpdateLabel formats the count and time into a string
 * resource, then colors and bolds both pieces. refresh does nothing until a binding exists, and it
 * leaves the label unchanged when no host context resolves.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PageInfoFragment extends BindingFragment implements Refreshable3 {
    public static final Companion companion = new Companion(null);
    /**
     * Null until createView assigns it; refresh uses this to tell whether any views exist to fill.
     */
    public PageInfoBinding binding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public View createView(ViewGroup container) {
        FragmentActivity activity = getActivity();
        Context context = activity;
        Context containerContext = container.getContext();
        LayoutInflater inflater = activity != null ? activity.getLayoutInflater() : null;
        // With no activity inflater, the context comes from the activity, then the container, then
        // the application instance.
        if (inflater == null) {
            // Fall back to the container's context, then to the application
            if (context == null) {
                context = containerContext != null ? containerContext : CoreApp.Companion.getInstance();
            }
            inflater = LayoutInflater.from(context);
        }
        PageInfoBinding inflate = PageInfoBinding.inflate(inflater, container, false);
        this.binding = inflate;
        // Fills both text views straight after inflation so the first display already shows
        // current values.
        refresh();
        PageInfoBinding pageInfoBinding = this.binding;
        if (pageInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pageInfoBinding = null;
        }
        ConstraintLayout root = pageInfoBinding.getRoot();
        return root;
    }

    @Override
    public void refresh() {
        super.refresh();
        // refresh can be reached before createView has stored a binding, so it returns without
        // touching any view.
        if (this.binding == null) {
            return;
        }
        int total = ConsentManager.INSTANCE.getProfileStore().getQuota().getTotal();
        Integer used = (Integer) UsageCounter.INSTANCE.getUsedCount().getValue();
        // A null used count counts as zero, e.g. no value and a total of 50 give "0/50".
        String usageText = (used != null ? used.intValue() : 0) + "/" + total;
        PageInfoBinding pageInfoBinding = this.binding;
        if (pageInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pageInfoBinding = null;
        }
        pageInfoBinding.countView.setText(usageText);
        int count = MmkvConfigStore.getReturnValue().getCount();
        Context hostContext = resolveContext();
        // Without a host context the count text is set but the label keeps whatever it showed
        // before.
        if (hostContext == null) {
            return;
        }
        Context ctx = hostContext;
        // Zero or a negative count shows the fixed empty text instead of a time label.
        if (count <= 0) {
            PageInfoBinding pageInfoBinding2 = this.binding;
            if (pageInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pageInfoBinding2 = null;
            }
            pageInfoBinding2.labelView.setText(ResourceIds10.emptyText);
            return;
        }
        long time = MmkvConfigStore.getReturnValue().getTime();
        PageInfoBinding pageInfoBinding3 = this.binding;
        if (pageInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pageInfoBinding3 = null;
        }
        pageInfoBinding3.labelView.setText(buildUpdateLabel(ctx, time, count));
    }

    public final CharSequence buildUpdateLabel(Context context, long updateTime, int count) {
        // A time on the same day as now shows only the hour and minute, e.g. "14:05"; any other
        // day adds month and day, e.g. "03-07 14:05".
        String pattern = Clock4.instance.getDateUtils().getComparator().isSameDay(System.currentTimeMillis(), updateTime) ? "HH:mm" : "MM-dd HH:mm";
        String timeText = Clock4.instance.getDateUtils().getFormatter().format(pattern, updateTime);
        SpannableStringBuilder builder = new SpannableStringBuilder(AppContext2.getInstance().getFormattedString(ResourceIds10.timeLabelFormat, new Object[]{Integer.valueOf(count), timeText}));
        String countText = String.valueOf(count);
        int countColor = AppContext2.getInstance().getColor(android.R.color.holo_orange_dark);
        // Finds the first case-sensitive occurrence of the count's digits in the formatted text;
        // if they are absent, no span is added.
        int countIndex = StringsKt.indexOf(builder, countText, 0, false);
        Integer indexOrNull = countIndex >= 0 ? Integer.valueOf(countIndex) : null;
        if (indexOrNull != null) {
            int start = indexOrNull.intValue();
            // The span covers exactly the digits, e.g. count 12 found at index 3 colors characters
            // 3 to 4 (end 5 exclusive).
            builder.setSpan(new ForegroundColorSpan(countColor), start, countText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int themeColorAttr = ResourceIds17.themeColorAttr;
        Number themeColor = ThemeAttributes.resolveThemeColor(context, themeColorAttr);
        // A theme without the attribute has throwState report it with the context's display name,
        // and no label is built.
        if (themeColor == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), themeColorAttr);
            return null;
        }
        int primaryColor = themeColor.intValue();
        int timeIndex = StringsKt.indexOf(builder, timeText, 0, false);
        Integer indexOrNull2 = timeIndex >= 0 ? Integer.valueOf(timeIndex) : null;
        if (indexOrNull2 != null) {
            int start = indexOrNull2.intValue();
            builder.setSpan(new ForegroundColorSpan(primaryColor), start, timeText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The count and time are searched again to add bold spans over the same ranges, so each
        // piece ends up both colored and bold.
        String countText2 = String.valueOf(count);
        int countIndex2 = StringsKt.indexOf(builder, countText2, 0, false);
        Integer indexOrNull3 = countIndex2 >= 0 ? Integer.valueOf(countIndex2) : null;
        if (indexOrNull3 != null) {
            int start = indexOrNull3.intValue();
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, countText2.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int timeIndex2 = StringsKt.indexOf(builder, timeText, 0, false);
        Integer indexOrNull4 = timeIndex2 >= 0 ? Integer.valueOf(timeIndex2) : null;
        if (indexOrNull4 != null) {
            int start = indexOrNull4.intValue();
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, timeText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
