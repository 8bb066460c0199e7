/*
 * Fragment that shows an alert through its session component and collects text as cards in a
 * container layout. On view creation it passes itself, as a TextAppender, to the spec's showAlert
 * and then moves focus to the icon view. Each append call inflates one card and adds it to the
 * container. The container and icon views are bound lazily through LazyView, using the KProperty
 * references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import core.kit.CoreApp;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MessageFragment extends BaseFragment3 implements BaseComponent, TextAppender {
    /**
     * Index 0 belongs to container and index 1 to iconView; the getters read them by those
     * positions, so the order must stay in step.
     */
    public static final KProperty<Object>[] propertyRefs = new KProperty[]{new PropertyReference1Impl(MessageFragment.class, "container", "getContainer()Landroid/widget/LinearLayout;", 0), new PropertyReference1Impl(MessageFragment.class, "iconView", "getIconView()Landroid/view/View;", 0)};
    public final LazyView container = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);
    public final LazyView iconView = ViewBinder2.bindDefault(this, ResourceIds11.icon_view, null, 2, null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getComponent().createSpec().showAlert(this);
        // The view is made focusable, including in touch mode, before requestFocus, because
        // Android does not give focus to a view that is not focusable.
        getIconView().setFocusable(true);
        getIconView().setFocusableInTouchMode(true);
        getIconView().requestFocus();
    }

    public final LinearLayout getContainer() {
        return (LinearLayout) this.container.getValue(this, propertyRefs[0]);
    }

    public final View getIconView() {
        return (View) this.iconView.getValue(this, propertyRefs[1]);
    }

    @Override
    public <T> T requireInstance(Class<T> cls) {
        return BaseComponent.super.requireInstance(cls);
    }

    @Override
    public SessionComponent getComponent() {
        return BaseComponent.super.getComponent();
    }

    @Override
    public <T> T findInstance(Class<T> cls, Object o) {
        return BaseComponent.super.findInstance(cls, o);
    }

    @Override
    public void append(CharSequence text, boolean linksClickable) {
        text.getClass();
        // The inflater comes from the hosting Activity when there is one. Otherwise it comes from
        // the resolved context, or from the CoreApp instance when no context resolves.
        Context context = resolveContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        LayoutInflater layoutInflater = null;
        if (activity != null) {
            layoutInflater = activity.getLayoutInflater();
        }
        if (layoutInflater == null) {
            if (context == null) {
                context = CoreApp.Companion.getInstance();
            }
            layoutInflater = LayoutInflater.from(context);
            layoutInflater.getClass();
        }
        // Inflated with attachToRoot false so that the card can be configured first; it is
        // attached explicitly by addView below.
        CardViewBinding binding = CardViewBinding.inflate(layoutInflater, getContainer(), false);
        binding.getClass();
        if (linksClickable) {
            // LinkMovementMethod makes link spans in the text respond to taps; without it the
            // links are shown but cannot be tapped.
            binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        binding.textView.setText(text);
        getContainer().addView(binding.getRoot());
    }
}
