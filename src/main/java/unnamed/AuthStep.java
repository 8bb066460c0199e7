/*
 * Base for steps that hold a settings handler and a login request, set together through configure
 * before use. Reading the request through getAuth before it is set raises a not-initialized error
 * that names auth.
 */
package unnamed;

public abstract class AuthStep<P, R> implements Task2<P, R> {
    public EditableSettingsHolder handler;
    public LoginRequest auth;

    public final void setHandler(EditableSettingsHolder editableSettingsHolder) {
        this.handler = editableSettingsHolder;
    }

    public void configure(EditableSettingsHolder editableSettingsHolder, LoginRequest loginRequest) {
        this.setHandler(editableSettingsHolder);
        this.setAuth(loginRequest);
    }

    public final LoginRequest getAuth() {
        LoginRequest loginRequest = this.auth;
        if (loginRequest == null) {
            Objects2.throwLateinitNotInitialized("auth");
        }
        return loginRequest;
    }

    public final void setAuth(LoginRequest loginRequest) {
        this.auth = loginRequest;
    }
}
