/*
 * Dialog that edits the link server's port, username and password. onViewCreated fills the fields
 * from AppSettings. save then either marks the bad field and stays open, or writes all three
 * values back to settings and dismisses. After the first failed save, one shared text watcher
 * clears every error on the next edit.
 */
package core.writer.activity.link;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.writer.R;
import core.writer.service.link.LinkService;

import app.base.util.ArrayUtil;
import app.core.link.server.LinkServer;
import app.core.settings.AppSettings;
import app.core.text.SimpleTextWatcher;
import app.core.ui.frag.BaseDlgFrag;
import app.core.util.DateUtil;
import app.core.util.KeyboardUtil;
import app.core.util.ToastUtil;

public class LinkConfigDlgFrag extends BaseDlgFrag {
	@BindView
	public TextInputLayout portEditTxtLayout;
	@BindView
	public TextInputLayout usernameEditTxtLayout;
	@BindView
	public TextInputLayout passwordEditTxtLayout;

	@BindView
	public TextInputEditText portEditTxt;
	@BindView
	public TextInputEditText usernameEditTxt;
	@BindView
	public TextInputEditText passwordEditTxt;

	public TextWatcher textWatcher;

	public void onCreate(Bundle saveState) {
		super.onCreate(saveState);
		// These window options are set before the view exists; ADJUST_RESIZE keeps the fields
		// visible above the soft keyboard when the dialog sits at the bottom.
		setStyle(STYLE_NORMAL, R.style.EditDlgFrag_DlgStyle);
		fillWidth();
		setWindowAnimations(R.style.WinAnimSlideTopStyle);
		setGravity(Gravity.BOTTOM);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	public void onViewCreated(View view, Bundle saveState) {
		super.onViewCreated(view, saveState);

		int port = AppSettings.general().getLinkPort();
		String username = AppSettings.general().getLinkUsername();
		String password = AppSettings.general().getLinkPassword();

		portEditTxt.setText(String.valueOf(port));
		usernameEditTxt.setText(username);
		passwordEditTxt.setText(password);
	}

	@OnClick
	public void save() {
		String port = DateUtil.getText(portEditTxt);
		String username = DateUtil.getText(usernameEditTxt);
		String password = DateUtil.getText(passwordEditTxt);

		// Whatever parseInt returns, including the -1 default, must lie in 1024 to 65535; for
		// example "80" is rejected and "8080" passes.
		int iPort = ArrayUtil.parseInt(port, -1);
		if (iPort < 1024 || iPort > 65535) {
			portEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.tip_server_port_limitation));
			portEditTxt.requestFocus();
			KeyboardUtil.getInstance().show(portEditTxt);
			// The dialog stays open, and the error remains until one of the fields changes.
			addTextWatcher();
			return ;
		}

		// Username and password must be both empty or both filled
		boolean noUsername = TextUtils.isEmpty(username);
		boolean noPassword = TextUtils.isEmpty(password);

		// An empty username with a password marks the username field; the reverse case marks the
		// password field.
		if (noUsername && !noPassword) {
			usernameEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.invalid_auth));
			addTextWatcher();
			return ;
		}
		if (!noUsername && noPassword) {
			passwordEditTxtLayout.setError(ToastUtil.getInstance().getString(R.string.invalid_auth));
			addTextWatcher();
			return ;
		}

		// Settings are written only after every check has passed, so a failed save leaves the
		// stored values unchanged.
		AppSettings.general().setLinkPort(iPort);
		AppSettings.general().setLinkUsername(username);
		AppSettings.general().setLinkPassword(password);

		LinkServer service = (LinkServer) LinkService.getInstance().getServer();
		// A running server is not restarted here; the user is only told that a restart applies the
		// new values.
		if (service != null && service.isRunning()) {
			ToastUtil.getInstance().show(R.string.tip_restart_apply);
		}

		dismiss();
	}

	// Clears the shown errors as soon as any field is edited
	public final void addTextWatcher() {
		if (this.textWatcher != null)
			return;
		this.textWatcher = new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// An edit in any of the three fields clears all errors, not only the error on the
				// field that was edited.
				portEditTxtLayout.setError(null);
				usernameEditTxtLayout.setError(null);
				passwordEditTxtLayout.setError(null);
			}
		};
		portEditTxt.addTextChangedListener(this.textWatcher);
		usernameEditTxt.addTextChangedListener(this.textWatcher);
		passwordEditTxt.addTextChangedListener(this.textWatcher);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dlg_link_config;
	}
}
