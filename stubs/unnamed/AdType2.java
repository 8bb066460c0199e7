// Stand-in for the app's ad service: the kind of ads the user's consent allows.
package unnamed;

public enum AdType2 {
    PERSONALIZED,
    NON_PERSONALIZED,
    BLOCKED
}
