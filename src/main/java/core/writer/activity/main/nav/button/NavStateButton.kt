/*
 * Shows a navigation button whose look and behavior are handled by a state machine. At
 * construction it reads its styled icon, texts and tint and inflates its own layout. Once
 * inflation finishes it finds its image and text views and starts the machine in Idle. Each state
 * is built from the factory registered for its class in Factories.all() and attached to this
 * button. The public calls forward to whichever state is current, and detaching from the window
 * moves the machine to Detached.
 */
package core.writer.activity.main.nav.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.new__2

import common.Component

import errors.throwIllegalState

import registry.Factories

import res.R

import states.Detached
import states.Idle
import states.State

import support.StateMachine

class NavStateButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : new__2(context, attr, defStyle) {

    val idleIcon: Drawable?
    val idleText: String?
    val loginText: String?
    val processText: String?
    val errText: String?
    val tint: ColorStateList?

    init {
        // Each getString or getDrawable call below returns null when the attribute is not set in
        // XML, so every one of these fields may be null.
        val array = context.obtainStyledAttributes(attr, R.styleable.NavStateButton)
        idleIcon = array.getDrawable(R.styleable.NavStateButton_idleIcon)
        idleText = array.getString(R.styleable.NavStateButton_idleText)
        loginText = array.getString(R.styleable.NavStateButton_loginText)
        processText = array.getString(R.styleable.NavStateButton_processText)
        errText = array.getString(R.styleable.NavStateButton_errorText)

        tint = array.getColorStateList(R.styleable.NavStateButton_tint)
        // Recycling must come after the last read, because a recycled TypedArray can no longer be
        // read.
        array.recycle()

        inflate(context, R.layout.nav_expandable_button, this)
    }

    lateinit var imgView: ImageView
    lateinit var nameTxt: TextView

    internal lateinit var machine: StateMachine<State>

    /**
     * Android calls this after the button itself is inflated from XML, so the view lookups here
     * depend on the layout inflated in init. A button created only in code would leave machine
     * uninitialized.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imgView = findViewById(R.id.img)
        nameTxt = findViewById(R.id.name)
        // Each state is created from its registered factory and bound to this button
        machine = StateMachine<State> { stateClass ->
            val instance = (Factories.all()[stateClass] as (() -> Component)?)?.invoke()
                ?: throwIllegalState("Failed to create instance for class ", stateClass)
            (instance as State).apply { attach(this@NavStateButton) }
        }
        // If no factory is registered for Idle, the lambda above throws here and the button cannot
        // finish inflating.
        machine.start(Idle::class.java)
    }

    internal fun reset() {
        // This and the two setters below require onFinishInflate to have run first, because
        // reading an unset lateinit machine throws.
        machine.current.reset()
    }

    fun setLogin(email: Int) {
        machine.current.login(email)
    }

    fun setProcessing(value: Int?) {
        // A null value is passed through to the current state unchanged.
        machine.current.processing(value)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        machine.moveTo(Detached::class.java)
    }
}
