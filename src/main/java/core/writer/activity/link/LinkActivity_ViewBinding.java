/*
 * Wires a LinkActivity to its inflated layout: the constructor assigns the toggle image and the
 * three link text views to the activity's fields and attaches a listener that calls toggleServer,
 * and unbind removes that listener again.
 */
package core.writer.activity.link;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import core.writer.R;

import f.b.b;
import f.b.c;

public class LinkActivity_ViewBinding implements Unbinder {
	public View toggleServerView;

	public LinkActivity_ViewBinding(final LinkActivity target, View source) {
		View view;
		view = c.b(source, R.id.imageView_link_switch, "field 'toggleBtn' and method 'toggleServer'");
		target.toggleBtn = c.a(view, R.id.imageView_link_switch, "field 'toggleBtn'", ImageView.class);
		// The view is kept in a field so unbind can detach its listener later.
		toggleServerView = view;
		view.setOnClickListener(new b() {
			public void a(View v) {
				target.toggleServer();
			}
		});
		target.addressTxtView = c.c(source, R.id.textView_link_address, "field 'addressTxtView'", TextView.class);
		target.authTitleTxtView = c.c(source, R.id.textView_link_auth_title, "field 'authTitleTxtView'", TextView.class);
		target.authTxtView = c.c(source, R.id.textView_link_auth, "field 'authTxtView'", TextView.class);
	}

	@Override
	public void unbind() {
		toggleServerView.setOnClickListener(null);
	}
}
