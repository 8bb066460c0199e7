/*
 * Connects WebDavActivity to its layout. The constructor looks up seven views by id, stores them
 * in the activity's fields, and wires the login button to call login(). unbind releases only the
 * button's click listener; the activity's view fields keep their references.
 */
package core.writer.api.webdav;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import core.writer.R;
import core.writer.widget.state.StateLayout;

public class WebDavActivity_ViewBinding implements Unbinder {
  public View view;

  public WebDavActivity_ViewBinding(WebDavActivity target, View source) {
    target.serverEditTxtLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout_webdav_server, "field 'serverEditTxtLayout'", TextInputLayout.class);
    target.usernameEditTxtLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout_webdav_username, "field 'usernameEditTxtLayout'", TextInputLayout.class);
    target.passwordEditTxtLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout_webdav_password, "field 'passwordEditTxtLayout'", TextInputLayout.class);
    target.serverEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_webdav_server, "field 'serverEditTxt'", TextInputEditText.class);
    target.usernameEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_webdav_username, "field 'usernameEditTxt'", TextInputEditText.class);
    target.passwordEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_webdav_password, "field 'passwordEditTxt'", TextInputEditText.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout_webdav, "field 'stateLayout'", StateLayout.class);
    // The button is kept in a field so that unbind can remove its listener.
    // DebouncingOnClickListener drops a click that comes right after the previous one, so a quick
    // double tap starts only one login.
    view = Utils.findRequiredView(source, R.id.button_webdav_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because view is already null after the first one.
    if (view == null) throw new IllegalStateException("Bindings already cleared.");
    view.setOnClickListener(null);
    view = null;
  }
}
