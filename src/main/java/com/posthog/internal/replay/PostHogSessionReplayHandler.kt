package com.posthog.internal.replay

// high level interface to recording a session replay
internal interface PostHogSessionReplayHandler {
    fun start(resume: Boolean)

    fun stop()

    fun onEvent(
        eventName: String,
        properties: Map<String, Any>? = null,
    )

    fun onSessionIdChanged()

    val isActive: Boolean

    /**
     * Values may be null here, unlike the property map passed to onEvent.
     */
    fun debugProperties(): Map<String, Any?>
}
