/*
 * Screen base for an ErrorState: on create and when the state is ready it builds and verifies the
 * state, and before launch it inflates a frame and animates it in. On failure it either shows a
 * non-cancelable dialog whose OK button reports the failure, or logs the error and reports at
 * once. currentState casts the base state to ErrorState, so any other state type throws
 * ClassCastException.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import core.writer.activity.proxy.ProxyActivity

/**
 * Base screen that shows a message or dialog when handling its [ErrorState] fails.
 */
open class ErrorHandlingActivity : LaunchBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentState().stateBuilder.build().verify()
    }

    override fun onBeforeLaunch(launchedState: FragmentActivity) {
        super.onBeforeLaunch(launchedState)

        // Inflate the layout without attaching it
        val binding = FrameBinding.inflateDetached(launchedState.layoutInflater)

        // Set the content view
        launchedState.setContentView(binding.root)

        // Animate the root view
        val animation = AnimationUtils.loadAnimation(launchedState, R.anim.anim_pull_in_from_zoom)
        binding.root.startAnimation(animation)
    }

    override fun onStateReady(state: Any) {
        super.onStateReady(state)

        // Shadows the state parameter; the toast describes currentState(), not the argument passed
        // in.
        val state = currentState()
        state.stateBuilder.build().verify()

        // Create a formatted state message
        val message = localeResources.getFormattedString(
            R.string.state_handled, state.stateBuilder.toString()
        )
        localeResources.showToast(message)
    }

    override fun onFailure(
        launchedState: LaunchState, message: String, t: Throwable?
    ): Boolean {
        // Call super implementation first
        if (super.onFailure(launchedState, message, t)) {
            // Returns true when the base class already handled the failure, skipping both the
            // dialog and the report.
            return true
        }

        // Unchecked cast: a launched state that isn't an ErrorState throws ClassCastException
        // here.
        val state = launchedState as ErrorState
        state.stateBuilder.build().verify()

        // Create a formatted error message
        val errorMessage = localeResources.getFormattedString(
            R.string.failed_handle_error, state.stateBuilder.toString()
        )

        // If the activity is available, show an error dialog
        activity?.let { act ->
            if (!act.isFinishing) {
                val explanationMessage = errorMessage + "\n\n" +
                        localeResources.getString(R.string.default_error_explanation)

                val dialogHandle =
                    DialogBuilder().also {
                        it.titleRes = R.string.error_popup_title; it.message = explanationMessage
                    }.setNotCancelable().setPositiveButton(R.string.generic_ok, null)
                        .showOrNull(activity)

                // Report the failure once the dialog is confirmed
                dialogHandle?.style?.setAction(android.content.DialogInterface.BUTTON_POSITIVE) {
                    notifyFailure(message, t)
                }

                // With a live activity, reporting waits for the positive button instead of
                // happening here.
                return true
            }
        }

        // Reached when there is no activity or it is finishing: the message is logged and the
        // failure reported at once.
        localeResources.logError(errorMessage)

        notifyFailure(message, t)
        return true
    }

    override fun currentState(): ErrorState {
        return super.currentState() as ErrorState
    }

    companion object {
        fun createIntent(
            state: ErrorState,
            starter: Class<out FragmentLifecycleBridge>,
            activityClass: Class<out ErrorHandlingActivity>
        ): Intent {
            // Built by ProxyActivity for activityClass and starter; the state is then attached so
            // the launched screen receives it.
            val intent = ProxyActivity.intentFor(activityClass, starter)
            intent.putState(state)
            return intent
        }
    }
}
