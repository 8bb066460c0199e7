/*
 * Collects a WebDAV server address, username and password, runs a login task with them and returns
 * the credentials to the calling activity on success. onCreate prefills the three fields from
 * WebDavConfig. login checks the fields and starts WebDavLoginTask. On success the task ends the
 * activity through finishWithCredentials; on failure onLoginError shows the error on the matching
 * field. Field errors are cleared by one shared watcher, which attachErrorClearingWatcher installs
 * the first time any error is shown.
 */
package core.writer.api.webdav;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.app.listener.ViewLockListener;
import common.app.model.result.TaskResult;
import common.app.sync.webdav.WebDavConfig;
import common.app.sync.webdav.WebDavLoginTask;
import common.app.text.SimpleTextWatcher;
import common.app.ui.BaseActivity;
import common.app.util.DateUtil;
import common.app.util.KeyboardUtil;
import common.app.util.ToastUtil;
import common.core.util.NetworkUtil;
import common.core.util.ValueUtil;
import common.core.util.callback.Callback;

import core.mate.async.AutoListener;
import core.writer.R;
import core.writer.widget.state.StateLayout;

import java.net.UnknownHostException;

import np.Popup;

import webdav.client.impl.error.HttpStatusException;

public class WebDavActivity extends BaseActivity {
    @BindView
    public TextInputLayout serverEditTxtLayout;

    @BindView
    public TextInputLayout usernameEditTxtLayout;

    @BindView
    public TextInputLayout passwordEditTxtLayout;

    @BindView
    public TextInputEditText serverEditTxt;

    @BindView
    public TextInputEditText usernameEditTxt;

    @BindView
    public TextInputEditText passwordEditTxt;

    @BindView
    public StateLayout stateLayout;

    /**
     * Null until the first field error is shown. After that the same watcher stays on all three
     * fields, and its non-null value stops attachErrorClearingWatcher from adding it again.
     */
    public TextWatcher textWatcher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webdav;
    }

    /**
     * 登录成功
     *
     * @param credentials 凭据
     * @param response    响应
     */
    private void finishWithCredentials(WebDavCredentials credentials, TaskResult response) {
        // The caller gets RESULT_OK and reads the credentials from the "credentials" extra; the
        // task response is not put into the result.
        Intent intent = new Intent();
        intent.putExtra("credentials", credentials);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 登录失败
     *
     * @param throwable 异常
     */
    public void onLoginError(Throwable throwable) {
        // The code is the HTTP status when the failure is an HttpStatusException and -1 otherwise.
        // An unknown host, or an IllegalArgumentException whose message contains "Expected URL
        // scheme", is turned into 410 so it is shown as a bad server address. A real HTTP 410 from
        // the server goes to the same branch.
        int code = throwable instanceof HttpStatusException ? ((HttpStatusException) throwable).getStatusCode() : -1;
        if (code == -1 && throwable instanceof UnknownHostException) {
            code = 410;
        } else if (code == -1 && throwable instanceof IllegalArgumentException) {
            String message = throwable.getMessage();
            if (message != null && message.contains("Expected URL scheme")) {
                code = 410;
            }
        }
        // Example: status 401 puts the same error on both username and password and focuses the
        // username field; status 500 falls through to the toast only.
        if (code == 401) {
            // Authentication error
            usernameEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.invalid_auth));
            passwordEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.invalid_auth));
            usernameEditTxt.requestFocus();
            KeyboardUtil.getInstance().showSoftInput(usernameEditTxt);
            attachErrorClearingWatcher();
        } else if (code == 410) {
            // URL error
            serverEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.err_server_address));
            serverEditTxt.requestFocus();
            KeyboardUtil.getInstance().showSoftInput(serverEditTxt);
            attachErrorClearingWatcher();
        } else {
            // Other error
            ToastUtil.getInstance().show(R.string.failed_connection_login);
        }
    }

    /**
     * 附加错误清理观察
     */
    public final void attachErrorClearingWatcher() {
        // Returning early keeps each field from getting a second copy of the watcher, which would
        // then run twice per edit.
        if (textWatcher != null) {
            return;
        }
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An edit in any of the three fields clears the errors on all three, so an
                // authentication error on both credential fields goes away as soon as either one
                // changes.
                serverEditTxtLayout.setError(null);
                usernameEditTxtLayout.setError(null);
                passwordEditTxtLayout.setError(null);
            }
        };
        serverEditTxt.addTextChangedListener(textWatcher);
        usernameEditTxt.addTextChangedListener(textWatcher);
        passwordEditTxt.addTextChangedListener(textWatcher);
    }

    @OnClick
    public void login() {
        // Without a network the method shows a toast and returns before reading the fields, so no
        // task is started.
        if (!NetworkUtil.isAvailable()) {
            ToastUtil.getInstance().show(R.string.network_is_not_stable);
            return;
        }
        String server = DateUtil.getText(serverEditTxt);
        String username = DateUtil.getText(usernameEditTxt);
        String password = DateUtil.getText(passwordEditTxt);

        // The fields are checked in the order server, username, password. Only the first empty one
        // gets an error and focus, and the method returns without starting the task. Example: with
        // the server filled in and the other two empty, only the username is marked.
        if (TextUtils.isEmpty(server)) {
            serverEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.field_must_not_be_empty));
            serverEditTxt.requestFocus();
            KeyboardUtil.getInstance().showSoftInput(serverEditTxt);
            attachErrorClearingWatcher();
            return;
        }
        if (TextUtils.isEmpty(username)) {
            usernameEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.field_must_not_be_empty));
            usernameEditTxt.requestFocus();
            KeyboardUtil.getInstance().showSoftInput(usernameEditTxt);
            attachErrorClearingWatcher();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.field_must_not_be_empty));
            passwordEditTxt.requestFocus();
            KeyboardUtil.getInstance().showSoftInput(passwordEditTxt);
            attachErrorClearingWatcher();
            return;
        }
        final WebDavCredentials credentials = new WebDavCredentials(server, username, password);

        // The task lasts at least 1000 ms even when the server answers sooner. While it runs,
        // ViewLockListener locks the three fields and the StateLayout's loading listener shows
        // progress.
        AutoListener listener = new WebDavLoginTask().setMinDuration(1000L).build().attach(this);
        // credentials was built before the task started, so the caller gets the values that were
        // sent.
        listener.setSuccessCallback((Callback<TaskResult>) response -> finishWithCredentials(credentials, response));
        listener.setErrorCallback((Callback<Throwable>) this::onLoginError);
        listener.addListener(new ViewLockListener(serverEditTxt, usernameEditTxt, passwordEditTxt));
        listener.addListener(stateLayout.getDelegate().getLoadingListener());
        listener.execute(new WebDavCredentials[]{credentials});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Popup.show();
        super.onCreate(savedInstanceState);

        initToolbar();

        // Prefills the form with the stored WebDAV settings so an earlier login can be edited or
        // tried again.
        String server = WebDavConfig.getInstance().getServer();
        String username = WebDavConfig.getInstance().getUsername();
        String password = WebDavConfig.getInstance().getPassword();

        ValueUtil.inspect(server, username, password);

        serverEditTxt.setText(server);
        usernameEditTxt.setText(username);
        passwordEditTxt.setText(password);
    }
}
