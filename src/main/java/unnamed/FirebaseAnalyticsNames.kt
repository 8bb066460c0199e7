package unnamed

/**
 * Holds the fully qualified class name of Firebase Analytics.
 */
class FirebaseAnalyticsNames {
    companion object {
        /**
         * Kept as plain text, so this class does not reference the Firebase library.
         */
        fun analyticsClassName(): String = "com.google.firebase.analytics.FirebaseAnalytics"
    }
}
