/*
 * One-argument function used as a login success callback. It stores the captured credentials in a
 * new Intent under WebDavLoginActivity.KEY_CREDENTIALS, sets RESULT_OK on that activity and
 * finishes it, returning the result to the caller.
 */
package core.writer.api.webdav;

import android.app.Activity;
import android.content.Intent;

import account.LoginResult;
import account.WebDavCredentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultCallback extends Lambda<Unit> implements Function1<LoginResult, Unit> {
    public final WebDavCredentials $credentials;
    public final WebDavLoginActivity this$0;

    public ResultCallback(WebDavCredentials $credentials, WebDavLoginActivity $receiver) {
        // The 1 is the function's arity.
        super(1);
        this.$credentials = $credentials;
        this.this$0 = $receiver;
    }

    @java.lang.Override()
    public Unit invoke(LoginResult it) {
        Intent intent = new Intent();
        intent.putExtra(WebDavLoginActivity.KEY_CREDENTIALS, $credentials);
        this$0.setResult(Activity.RESULT_OK, intent);
        this$0.finish();
        return Unit.INSTANCE;
    }
}
