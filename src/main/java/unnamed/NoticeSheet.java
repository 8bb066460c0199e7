/*
 * Fragment that builds a growing list of text cards inside a container view. Once the view is
 * ready, it registers itself with the app scope's appenders, which lets other code push text to it
 * through append, and it moves focus to the icon view. Each append inflates one new card, fills
 * its text and adds it to the end of the container, and nothing here ever removes cards. The
 * BaseComponent overrides only forward to that interface's default methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import core.kit.CoreApp;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class NoticeSheet extends BindingFragment implements BaseComponent, TextAppender {
    /**
     * Index order matters: the container getter reads entry 0 and the icon getter reads entry 1.
     */
    public static final KProperty<Object>[] PROPERTIES = {new PropertyReference1Impl(NoticeSheet.class, "container", "getContainer()Landroid/widget/LinearLayout;", 0), new PropertyReference1Impl(NoticeSheet.class, "iconView", "getIconView()Landroid/view/View;", 0)};
    public final LazyView container$delegate;
    public final LazyView iconView$delegate;

    public NoticeSheet() {
        this.container$delegate = ViewBinder2.bindView(this, ResourceIds12.container, null, 2, null);
        this.iconView$delegate = ViewBinder2.bindView(this, ResourceIds12.iconView, null, 2, null);
    }

    public final LinearLayout getContainer() {
        return (LinearLayout) container$delegate.getValue(this, PROPERTIES[0]);
    }

    public final View getIconView() {
        return (View) iconView$delegate.getValue(this, PROPERTIES[1]);
    }

    @Override
    public void onReady() {
        super.onReady();
        // Registration happens after the base setup and before any card can be appended through
        // the scope.
        getAppScope().getAppenders().register(this);
        // In touch mode a view must be focusable in touch mode, or requestFocus will not take
        // focus.
        getIconView().setFocusable(true);
        getIconView().setFocusableInTouchMode(true);
        getIconView().requestFocus();
    }

    @Override
    public <T> T resolve(Class<T> type) {
        return BaseComponent.super.resolve(type);
    }

    @Override
    public AppScope getAppScope() {
        return BaseComponent.super.getAppScope();
    }

    @Override
    public <T> T resolve(Class<T> type, Object qualifier) {
        return BaseComponent.super.resolve(type, qualifier);
    }

    @Override
    public void append(CharSequence text, boolean linksClickable) {
        Activity activity;
        // Inflater choice: prefer the hosting Activity's inflater, otherwise inflate from the view
        // context, and fall back to the application instance when there is no context.
        Context context = getViewContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        LayoutInflater layoutInflater;
        if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
            layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
        }
        // Inflating with attachToRoot false lets the container supply layout params, and the root
        // is then added explicitly below.
        CardViewBinding card = CardViewBinding.inflate(layoutInflater, getContainer(), false);
        // A link movement method is needed for clickable spans in the text to react to taps.
        if (linksClickable) {
            card.textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        card.textView.setText(text);
        getContainer().addView(card.getRoot());
    }
}
