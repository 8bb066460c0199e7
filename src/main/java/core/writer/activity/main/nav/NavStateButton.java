/*
 * Custom button view whose look is driven by a StateMachine of NavButtonState objects. The
 * constructor reads icon, texts and tint from XML attributes and inflates its own child layout.
 * onFinishInflate finds the image and text children and starts the machine in InitialState. Each
 * state is created from a provider registered in Factories and attached to this button, so states
 * can reach the getters here. The public setters forward to whichever state is current, and
 * detaching from the window moves the machine to DetachedState.
 */
package core.writer.activity.main.nav;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.if__2;

import app.R;

import common.StateMachine;

import di.Factories;

import kotlin.jvm.functions.Function0;

import navstate.DetachedState;
import navstate.InitialState;
import navstate.NavButtonState;

public final class NavStateButton extends if__2 {
    /**
     * Assigned only in onFinishInflate. setLogin, setAlert, setProcessing and reset dereference
     * it, so they need inflation to have finished.
     */
    public StateMachine<NavButtonState> machine;
    /**
     * These attribute values are read once in the constructor, and each is null when its attribute
     * is absent from the XML.
     */
    @org.jetbrains.annotations.Nullable()
    public final android.graphics.drawable.Drawable idleIcon;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String idleText;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String loginText;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String processText;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String errText;
    @org.jetbrains.annotations.Nullable()
    public final android.content.res.ColorStateList tint;

    public NavStateButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavStateButton(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.Nullable()
    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavStateButton);
        idleIcon = array.getDrawable(R.styleable.NavStateButton_idleIcon);
        idleText = array.getString(R.styleable.NavStateButton_idleText);
        loginText = array.getString(R.styleable.NavStateButton_loginText);
        processText = array.getString(R.styleable.NavStateButton_processText);
        errText = array.getString(R.styleable.NavStateButton_errText);
        tint = array.getColorStateList(R.styleable.NavStateButton_tint);
        // The TypedArray is recycled only after every value is read, since it must not be used
        // afterwards.
        array.recycle();
        // Adds the nav_state_button children to this view; passing this as the root attaches them
        // here.
        View.inflate(context, R.layout.nav_state_button, this);
    }

    @org.jetbrains.annotations.Nullable()
    public final android.graphics.drawable.Drawable getIdleIcon() {
        return idleIcon;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getIdleText() {
        return idleText;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLoginText() {
        return loginText;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getProcessText() {
        return processText;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getErrText() {
        return errText;
    }

    @org.jetbrains.annotations.Nullable()
    public final android.content.res.ColorStateList getTint() {
        return tint;
    }

    /**
     * Set in onFinishInflate from the img and name children; null before it runs.
     */
    public ImageView imgView;
    public TextView nameTxt;

    @org.jetbrains.annotations.NotNull()
    public final ImageView getImgView() {
        return imgView;
    }

    public final void setImgView(@org.jetbrains.annotations.NotNull()
    ImageView imgView) {
        this.imgView = imgView;
    }

    @org.jetbrains.annotations.NotNull()
    public final TextView getNameTxt() {
        return nameTxt;
    }

    public final void setNameTxt(@org.jetbrains.annotations.NotNull()
    TextView nameTxt) {
        this.nameTxt = nameTxt;
    }

    @java.lang.Override()
    public void onFinishInflate() {
        super.onFinishInflate();
        setImgView((ImageView) findViewById(R.id.img));
        setNameTxt((TextView) findViewById(R.id.name));
        // States are created from the registered providers and bound to this button
        machine = new StateMachine<NavButtonState>(it -> {
            // The provider map is keyed by state class. A class with no provider, or a provider
            // that returns null, ends in IllegalStateException rather than a null state.
            Function0<?> provider = (Function0<?>) Factories.INSTANCE.getProviders().get(it);
            Object instance = provider != null ? provider.invoke() : null;
            if (instance == null) {
                throw new IllegalStateException("Failed to create instance for class " + it);
            }
            NavButtonState state = (NavButtonState) instance;
            state.attach(NavStateButton.this);
            return state;
        });
        // Begins in InitialState with the other start arguments left at their defaults.
        StateMachine.start$default(machine, InitialState.class, null, 2, null);
    }

    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Moves the machine to DetachedState each time the view leaves a window, with the
        // remaining transition arguments at their defaults.
        StateMachine.transitTo$default(machine, DetachedState.class, null, false, 6, null);
    }

    /**
     * Each setter calls the matching method on the current state, so what a call shows depends on
     * the active state; only setProcessing accepts a null argument.
     */
    public final void setLogin(int strRes) {
        machine.getCurrent().showLogin(strRes);
    }

    public final void setAlert(int strRes) {
        machine.getCurrent().showAlert(strRes);
    }

    public final void setProcessing(@org.jetbrains.annotations.Nullable()
    java.lang.Integer strRes) {
        machine.getCurrent().showProcessing(strRes);
    }

    public final void reset() {
        machine.getCurrent().reset();
    }
}
