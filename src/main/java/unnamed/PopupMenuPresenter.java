/*
 * Builds and shows an androidx PopupMenu anchored on a view, with one entry per titled item, and
 * routes menu clicks back to the matching item. onView gives each entry an order equal to its
 * 1-based list position. onMenuItemClick maps the order back to a list index, so the two must keep
 * that numbering. A click goes to the item itself when it is a ViewBinder, and otherwise to the
 * model's parent.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

public final class PopupMenuPresenter implements ViewCallback, PopupMenu.OnMenuItemClickListener {
    public final ChainBuilder model;
    public final Context context;
    public final Host listener;
    public final List<TitledItem> items;
    public PopupMenu popup;

    public PopupMenuPresenter(
            ChainBuilder model,
            Context context,
            Host listener,
            List<? extends TitledItem> items
    ) {
        this.model = model;
        this.context = context;
        this.listener = listener;
        this.items = (List<TitledItem>) items;
    }

    @Override
    public void onView(View anchor) {
        // 创建弹窗
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        this.popup = popupMenu;

        // 设置弹窗监听器（处理点击事件）
        popupMenu.setOnMenuItemClickListener(this);

        // 获取弹窗菜单，填充菜单项
        Menu menu = popupMenu.getMenu();
        boolean hasAnyIcon = false;

        int i = 0;
        for (Object item : items) {
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            // Orders start at 1 and onMenuItemClick subtracts 1. For example, the third item gets
            // order 3, and a click on it maps back to index 2.
            i++;
            var titled = (TitledItem) item;
            var groupId = 0;
            Object rawId = titled.get(IdRes.widgetLarge);
            // The menu id comes from the item's widgetLarge entry when that is an Integer, and is
            // 0 otherwise.
            Integer itemId = rawId instanceof Integer ? (Integer) rawId : null;
            var itemOrder = i;
            var itemTitle = titled.getTitle(context);

            var item1 = menu.add(groupId, itemId == null ? 0 : itemId, itemOrder, itemTitle);
            var iconRes = titled.getIconResId(context);
            if (iconRes != null) {
                item1.setIcon(iconRes.intValue());
                hasAnyIcon = true;
            }
        }

        // 仅当有任意图标时才显示图标区域
        if (hasAnyIcon) {
            // Icons are forced to show only when at least one item has one.
            popupMenu.setForceShowIcon(true);
        }

        popupMenu.show(); // 显示弹窗
        // 根据视图属性调整偏移量
        adjustForAlignment(popupMenu, model.getCache(), anchor);
    }

    /**
     * 根据视图的垂直对齐属性调整弹窗位置
     * @param popupMenu 弹窗实例
     * @param viewPlacer  视图布局属性帮助类
     * @param anchor 锚点视图
     */
    public final void adjustForAlignment(PopupMenu popupMenu, PopupPositioner viewPlacer, View anchor) {
        // 默认不偏移
        Integer yOffset = null;
        // 获取视图的垂直对齐属性
        Alignment verticalAlign = viewPlacer != null ? viewPlacer.getVerticalAlign().getAlignment() : null;
        // Only ALIGN_START moves the popup; any other alignment, or a missing positioner, leaves
        // it at its default place.
        var isStart = verticalAlign == Alignment.ALIGN_START;

        // 顶部对齐：向上偏移
        if (isStart) {
            // Shifts the popup up by the anchor's height; for example, a 48px anchor gives a
            // yOffset of -48.
            yOffset = -anchor.getHeight();
        }

        // 应用偏移（如果有）
        if (yOffset != null) {
            PopupMenuHelper.applyOffsets$default(popupMenu, null, yOffset, 1, null);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Undoes the +1 from onView. An out-of-range order returns false, leaving the click
        // unhandled.
        int position = item.getOrder() - 1;
        var item1 = kotlin.collections.CollectionsKt.getOrNull(items, position);
        if (item1 == null) {
            return false;
        }

        if (item1 instanceof ViewBinder) {
            ((ViewBinder) item1).bind(item1, context, listener, null, false, item);
            return true;
        }
        // Other items are bound through the model's parent. If there is no parent, the click is
        // still reported as handled.
        var parent = model.getParent();
        if (parent != null) {
            parent.bind(item1, context, listener, null, false, item);
        }
        return true;
    }
}
