/*
 * Shows text in a separate sub-panel window placed next to an anchor view. show sets the text,
 * computes placement with updatePosition and adds the view to the WindowManager. isShowing counts
 * a view that has a parent as on screen, and hide removes it. The window takes no focus or
 * touches, and placement is computed relative to the root window that getRootWindowView finds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class TooltipView {
    /**
     * Uses the root view when it already is an application-type window. Otherwise it walks the
     * ContextWrapper chain to the first Activity and returns its decor view, falling back to the
     * root view.
     */
    public static View getRootWindowView(View view) {
        View rootView = view.getRootView();
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams &&
                ((WindowManager.LayoutParams)lp).type == WindowManager.LayoutParams.TYPE_APPLICATION) return rootView;

        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return ((Activity)context).getWindow().getDecorView();
            context = ((ContextWrapper)context).getBaseContext();
        }
        return rootView;
    }

    public final Context context;
    public final View contentView;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    public final TextView textView;

    public final Rect windowFrame = new Rect();
    public final int[] anchorLocation = new int[2];
    public final int[] rootLocation = new int[2];

    public TooltipView(Context context) {
        this.context = context;
        this.contentView = LayoutInflater.from(context)
                .inflate(LayoutIds.tooltipLayout, null);
        this.textView = contentView.findViewById(KeywordIds.idReturn);

        this.layoutParams.setTitle(this.getClass().getSimpleName());
        this.layoutParams.packageName = context.getPackageName();
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.format = PixelFormat.TRANSLUCENT;
        this.layoutParams.windowAnimations = StyleIds.tooltipAnimation;
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    public boolean isShowing() {
        return contentView.getParent() != null;
    }

    public void show(View anchorView, int screenX, int screenY, boolean showBelow, CharSequence content) {
        // A visible tooltip is removed first, so it is re-added with the new text and position.
        if (isShowing()) {
            hide();
        }

        textView.setText(content);

        updatePosition(anchorView, screenX, screenY, showBelow, layoutParams);

        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        wm.addView(contentView, layoutParams);
    }

    public final void updatePosition(View view, int screenX, int screenY, boolean showBelow, WindowManager.LayoutParams params) {
        params.token = view.getApplicationWindowToken();
        int minHeight = context.getResources().getDimensionPixelOffset(DimenIds.tooltipMinWidth);
        // A narrow anchor replaces screenX with its own centre; for example, width 40 gives 20.
        if (view.getWidth() < minHeight) {
            screenX = view.getWidth() / 2;
        }
        int heightOffset;
        int viewSize;
        // A tall enough anchor uses a band of screenY minus or plus tooltipHeightOffset, for
        // example 80 to 120 for screenY 100 and offset 20. Otherwise the band spans the anchor's
        // full height, from 0.
        if (view.getHeight() >= minHeight) {
            heightOffset = context.getResources().getDimensionPixelOffset(DimenIds.tooltipHeightOffset);
            viewSize = screenY + heightOffset;
            heightOffset = screenY - heightOffset;
        }
        else {
            viewSize = view.getHeight();
            heightOffset = 0;
        }
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        minHeight = showBelow ? DimenIds.tooltipOffsetAbove : DimenIds.tooltipOffsetBelow;
        int yOffset2 = context.getResources().getDimensionPixelOffset(minHeight);
        View rootView = getRootWindowView(view);
        if (rootView == null) return;

        rootView.getWindowVisibleDisplayFrame(windowFrame);
        // A frame with negative left and top is replaced by the display size below the status bar,
        // whose height is 0 when the platform dimension is missing.
        if (windowFrame.left < 0 && windowFrame.top < 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int statusBarHeight = 0;

            Resources res = context.getResources();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId != 0) {
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }

            windowFrame.set(0, statusBarHeight, dm.widthPixels, dm.heightPixels);
        }

        rootView.getLocationOnScreen(rootLocation);

        view.getLocationOnScreen(anchorLocation);
        anchorLocation[0] -= rootLocation[0];
        anchorLocation[1] -= rootLocation[1];
        // With CENTER_HORIZONTAL gravity, x is an offset from the window centre. For example,
        // anchor 300, screenX 20 and root width 1000 give -180.
        params.x = anchorLocation[0] + screenX - rootView.getWidth() / 2;

        // Measured with unspecified specs to learn the natural height before choosing a side.
        contentView.measure(0, 0);

        int contentHeight = contentView.getMeasuredHeight();
        // tooltipY puts the tooltip's bottom one gap above the band; tooltipY2 puts its top one
        // gap below it.
        int tooltipY = anchorLocation[1] + heightOffset - contentHeight - yOffset2;
        int tooltipY2 = anchorLocation[1] + viewSize + yOffset2;

        // With showBelow, the upper spot wins unless its y is negative. Otherwise the lower spot
        // wins unless the tooltip's bottom passes the frame height.
        if (showBelow) {
            if (tooltipY >= 0) {
                params.y = tooltipY;
            }
            else {
                params.y = tooltipY2;
            }
        }
        else if (tooltipY2 + contentHeight <= windowFrame.height()) {
            params.y = tooltipY2;
        }
        else {
            params.y = tooltipY;
        }
    }

    public void hide() {
        if (!isShowing()) return;

        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.removeView(contentView);
    }
}
