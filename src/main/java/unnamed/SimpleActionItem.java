/*
 * Item whose title, summary and icon come either from resource ids or from literal text, and whose
 * bind step runs an optional view binder and then an optional action. getTitle and isVisible share
 * one rule: a non-zero titleRes wins, and otherwise the literal title is used, so any item that
 * isVisible accepts yields a title. get and put defer to TitledItem's default methods. setStorage
 * and getStorage hold the map in tag, the only mutable field, which equals, hashCode and toString
 * all leave out.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimpleActionItem implements TitledItem, ViewBinder {

    public final ResultFunction<Unit> action;

    public final ViewBinder handler;

    public final Integer iconRes;

    public final Integer summaryRes;

    public final CharSequence summary;

    public SortedIntArrayMap<Object> tag;

    public final Integer titleRes;

    public final CharSequence title;

    public SimpleActionItem(Integer titleRes, CharSequence title, Integer summaryRes, CharSequence summary, Integer iconRes, ViewBinder titleView, ResultFunction<Unit> actionView) {
        this.titleRes = titleRes;
        this.title = title;
        this.summaryRes = summaryRes;
        this.summary = summary;
        this.iconRes = iconRes;
        this.handler = titleView;
        this.action = actionView;
    }

    // Each set bit in mask replaces the matching argument with null.
    public SimpleActionItem(Integer titleRes, CharSequence title, Integer summaryRes, CharSequence summary, Integer iconRes, ViewBinder viewBinder, ResultFunction action, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 map to the seven arguments in order; for example, mask 6
        // nulls title and summaryRes and keeps the rest.
        this((mask & 1) != 0 ? null : titleRes, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : summaryRes, (mask & 8) != 0 ? null : summary, (mask & 16) != 0 ? null : iconRes, (mask & 32) != 0 ? null : viewBinder, (mask & 64) != 0 ? null : action);
    }

    @Override
    public CharSequence getTitle(Context context) {
        context.getClass();
        Integer titleRes = this.titleRes;
        // A titleRes of 0 counts as absent, so the literal title is the fallback. When both are
        // missing the call goes to StateErrors.fail, and the trailing null is returned only if
        // that call comes back.
        if (titleRes != null && titleRes.intValue() != 0) {
            String string = context.getString(this.titleRes.intValue());
            string.getClass();
            return string;
        }
        CharSequence title = this.title;
        if (title != null) {
            return title;
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    @Override
    public Integer getIconResId(Context context) {
        context.getClass();
        // Zero and negative ids are both treated as no icon, so callers only see a positive id or
        // null.
        if (this.iconRes == null || this.iconRes.intValue() <= 0) {
            return null;
        }
        return this.iconRes;
    }

    @Override
    public boolean isVisible(Context context, Host viewTarget) {
        context.getClass();
        viewTarget.getClass();
        // The item is hidden only when there is neither a non-zero titleRes nor a non-empty title;
        // summary and icon have no effect on visibility.
        if (this.titleRes == null || this.titleRes.intValue() == 0) {
            if (this.title == null || this.title.length() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void bind(TitledItem titledItem, Context context, Host actionView, View view, boolean z, Object obj) {
        titledItem.getClass();
        context.getClass();
        actionView.getClass();
        // The handler runs before the action, each is skipped when null, and the action's result
        // is discarded.
        if (this.handler != null) {
            this.handler.bind(titledItem, context, actionView, view, z, obj);
        }
        if (this.action != null) {
            this.action.invoke();
        }
    }

    @Override
    public Object get(int i) {
        return TitledItem.super.get(i);
    }

    @Override
    public IndexedValues put(int i, Object o) {
        return TitledItem.super.put(i, o);
    }

    @Override
    public void setStorage(SortedIntArrayMap<Object> sortedIntMap) {
        this.tag = sortedIntMap;
    }

    @Override
    public SortedIntArrayMap<Object> getStorage() {
        return this.tag;
    }

    public String toString() {
        return "SimpleActionItem(titleRes=" + this.titleRes + ", title=" + ((Object) this.title) + ", summaryRes=" + this.summaryRes + ", summary=" + ((Object) this.summary) + ", iconRes=" + this.iconRes + ", handler=" + this.handler + ", action=" + this.action + ')';
    }

    public int hashCode() {
        // 31-multiplier chain over the seven constructor fields, with null contributing 0; tag is
        // excluded, so data stored through setStorage never changes the hash or equality.
        int iHashCode = (((((((((((this.titleRes == null ? 0 : this.titleRes.hashCode()) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.summaryRes == null ? 0 : this.summaryRes.hashCode())) * 31) + (this.summary == null ? 0 : this.summary.hashCode())) * 31) + (this.iconRes == null ? 0 : this.iconRes.hashCode())) * 31) + (this.handler == null ? 0 : this.handler.hashCode())) * 31;
        ResultFunction<Unit> resultFunction = this.action;
        return iHashCode + (resultFunction != null ? resultFunction.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleActionItem)) {
            return false;
        }
        SimpleActionItem simpleActionItem = (SimpleActionItem) other;
        return Objects2.objectsEqual(this.titleRes, simpleActionItem.titleRes) && Objects2.objectsEqual(this.title, simpleActionItem.title) && Objects2.objectsEqual(this.summaryRes, simpleActionItem.summaryRes) && Objects2.objectsEqual(this.summary, simpleActionItem.summary) && Objects2.objectsEqual(this.iconRes, simpleActionItem.iconRes) && Objects2.objectsEqual(this.handler, simpleActionItem.handler) && Objects2.objectsEqual(this.action, simpleActionItem.action);
    }
}
