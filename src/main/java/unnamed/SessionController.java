/*
 * Start, stop and enabled check for a controller; Companion.create fetches one from the default
 * AppComponents of AppRoot, passing the Firebase sessions class new_.
 */
package unnamed;

public interface SessionController {

    void stop();

    void start();
    boolean isEnabled();
    Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final SessionController create() {
            return AppComponents.createDefault(AppRoot.INSTANCE)
                    .class__3(com.google.firebase.sessions.new_.class)
                    .for__4();
        }
    }
}
