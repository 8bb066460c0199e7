package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * The screens' toolbar. With tintMenuItem on, the icons of its menu items take the theme's control
 * colour each time it lays out, so items inflated later are tinted too.
 */
public class CoreBar extends Toolbar {
    private boolean tintMenuItem;

    public CoreBar(Context context) {
        this(context, null);
    }

    public CoreBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public CoreBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTintMenuItem(boolean tintMenuItem) {
        this.tintMenuItem = tintMenuItem;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (tintMenuItem) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorControlNormal});
            int color = a.getColor(0, 0);
            a.recycle();
            Menu menu = getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                Drawable icon = item.getIcon();
                if (icon != null) {
                    icon.mutate().setTint(color);
                }
            }
        }
        super.onLayout(changed, l, t, r, b);
    }
}
