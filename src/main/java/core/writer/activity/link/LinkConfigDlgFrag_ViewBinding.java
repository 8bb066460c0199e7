/*
 * Connects a LinkConfigDlgFrag to its dialog layout: the constructor assigns the three input
 * layouts and three edit texts to the fragment's fields and puts a listener on the done button
 * that calls save. unbind detaches that listener and drops the stored button.
 */
package core.writer.activity.link;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.writer.R;

import f.b.b;
import f.b.c;

public class LinkConfigDlgFrag_ViewBinding implements Unbinder {
	public View saveView;

	public LinkConfigDlgFrag_ViewBinding(final LinkConfigDlgFrag target, View source) {
		View view;
		target.portEditTxtLayout = c.c(source, R.id.textInputLayout_dlg_link_config_port, "field 'portEditTxtLayout'", TextInputLayout.class);
		target.usernameEditTxtLayout = c.c(source, R.id.textInputLayout_dlg_link_config_username, "field 'usernameEditTxtLayout'", TextInputLayout.class);
		target.passwordEditTxtLayout = c.c(source, R.id.textInputLayout_dlg_link_config_password, "field 'passwordEditTxtLayout'", TextInputLayout.class);
		target.portEditTxt = c.c(source, R.id.editText_dlg_link_config_port, "field 'portEditTxt'", TextInputEditText.class);
		target.usernameEditTxt = c.c(source, R.id.editText_dlg_link_config_username, "field 'usernameEditTxt'", TextInputEditText.class);
		target.passwordEditTxt = c.c(source, R.id.editText_dlg_link_config_password, "field 'passwordEditTxt'", TextInputEditText.class);
		// Only the done button is kept in a field, because it is the only view whose listener
		// unbind must remove.
		view = c.b(source, R.id.button_dlg_link_config_done, "method 'save'");
		saveView = view;
		view.setOnClickListener(new b() {
			public void a(View v) {
				target.save();
			}
		});
	}

	@Override
	public void unbind() {
		// The views assigned on the fragment are left in place; only the listener and this
		// object's reference are cleared.
		saveView.setOnClickListener(null);
		saveView = null;
	}
}
