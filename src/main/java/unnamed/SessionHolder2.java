package unnamed;

import android.app.Application;

/**
 * Holds the register, payment and login components of a named holder and passes
 * initialization events to a listener on the main thread.
 */
public abstract class SessionHolder2 {
    public final String name;
    public DataSource3 register;
    public AppInitializer payment;
    public ApplicationAttacher login;
    public Callback4 listener;

    public SessionHolder2(String name) {
        this.name = name;
    }


    public final void setLogin(ApplicationAttacher login) {
        this.login = login;
    }

    /**
     * Returns the register component; fails if it has not been set.
     */
    public final DataSource3 getRegister() {
        final DataSource3 register = this.register;
        if (register != null) {
            return register;
        }
        // The return is reached only if throwUninitializedProperty itself returns.
        Objects2.throwUninitializedProperty("register");
        return null;
    }

    public final void setPayment(AppInitializer payment) {
        this.payment = payment;
    }

    /**
     * @see #getRegister()
     */
    public final void setRegister(DataSource3 register) {
        this.register = register;
    }


    /**
     * Initialize the supported components
     */
    public void initialize(Application application) {
        // All three components must be set. If any is missing, Check.fail runs and nothing is
        // attached.
        final DataSource3 register = this.register;
        if (register == null) {
            Check.fail("Check failed.");
            return;
        }

        final AppInitializer payment = this.payment;
        if (payment == null) {
            Check.fail("Check failed.");
            return;
        }

        final ApplicationAttacher login = this.login;
        if (login == null) {
            Check.fail("Check failed.");
            return;
        }

        // Components start in a fixed order: register, then payment, then login.
        getRegister().attachApplication(application);
        getPayment().initialize(application);
        getLogin().attachApplication(application);
    }

    /**
     * Returns the login component; fails if it has not been set.
     */
    public final ApplicationAttacher getLogin() {
        final ApplicationAttacher login = this.login;
        if (login != null) {
            return login;
        }
        Objects2.throwUninitializedProperty("login");
        return null;
    }


    public final void onInitializationResult(InitializationResult result) {
        // The listener is read once into a local, so a concurrent setListener cannot change it
        // between the null check and the call.
        final Callback4 diam = this.listener;
        if (diam == null) return;

        // On the main thread the listener is called right away. From any other thread the call is
        // posted to the main handler and runs later.
        if (MainThreadPoster.isMainThread()) diam.onStart(result);
        else {
            MainThreadPoster.getMainHandler()
                    .post(new ResultDispatch(diam, result));
        }
    }

    /**
     * Returns the name.
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns the payment component; fails if it has not been set.
     */
    public final AppInitializer getPayment() {
        final AppInitializer payment = this.payment;
        if (payment != null) {
            return payment;
        }
        Objects2.throwUninitializedProperty("payment");
        return null;
    }


    /**
     * Cancellation reaches onFinish by the same route as results: a direct call on the main
     * thread, otherwise a posted call.
     */
    public final void onInitializationCanceled() {
        final Callback4 diam = this.listener;
        if (diam == null) return;

        if (MainThreadPoster.isMainThread()) diam.onFinish();
        else {
            MainThreadPoster.getMainHandler()
                    .post(new CancelDispatch(diam));
        }
    }

    public final void setListener(Callback4 listener) {
        this.listener = listener;
    }
}
