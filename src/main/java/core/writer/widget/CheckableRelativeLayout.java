/*
 * A RelativeLayout that behaves as a Checkable by passing setChecked, isChecked and toggle to a
 * single child whose id comes from XML. The child is looked up when inflation finishes and made
 * unclickable and unfocusable, so it shows the state while the layout itself receives the taps.
 * Change listeners reach the child by reflection.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import core.writer.R;

import java.lang.reflect.Method;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private Checkable checkableChild;
    private int checkableChildId;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableLayout);
        checkableChildId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A view found by the id that is not Checkable makes this cast throw ClassCastException; a
        // missing view is caught by the null check below.
        checkableChild = (Checkable) findViewById(checkableChildId);
        if (checkableChild == null) {
            throw new IllegalStateException("实例化CheckableRelativeLayout时未传入可用的checkableChildId");
        }
        View view = (View) checkableChild;
        view.setClickable(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Call this only after inflation. The public method must accept exactly
        // CompoundButton.OnCheckedChangeListener; otherwise, or if invoking it fails,
        // IllegalStateException is thrown.
        Class<? extends Checkable> clazz = checkableChild.getClass();
        try {
            Method method = clazz.getMethod("setOnCheckedChangeListener", CompoundButton.OnCheckedChangeListener.class);
            method.setAccessible(true);
            method.invoke(checkableChild, listener);
        } catch (Exception e) {
            throw new IllegalStateException("checkableChildId指定的对象中必须存在有setOnCheckedChangeListener方法");
        }
    }

    @Override
    public void setChecked(boolean checked) {
        checkableChild.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checkableChild.isChecked();
    }

    @Override
    public void toggle() {
        checkableChild.toggle();
    }
}
