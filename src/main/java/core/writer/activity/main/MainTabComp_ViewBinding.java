/*
 * Assigns the tab container and the write and me tab buttons of a MainTabComp from its layout; no
 * listeners are attached, so unbind has nothing to release.
 */
package core.writer.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import core.writer.R;

import f.b.c;

public class MainTabComp_ViewBinding implements Unbinder {
	public MainTabComp_ViewBinding(MainTabComp target, View source) {
		target.tabContainer = c.c(source, R.id.container_main_tabs, "field 'tabContainer'", ViewGroup.class);
		target.writerTabBtn = c.c(source, R.id.button_main_tab_write, "field 'writerTabBtn'", CompoundButton.class);
		target.meTabBtn = c.c(source, R.id.button_main_tab_me, "field 'meTabBtn'", CompoundButton.class);
	}

	@Override
	public void unbind() {
	}
}
