/*
 * Binds a MainFabComp to its layout: the menu is assigned to fabMenu, and the new-text and
 * new-directory buttons each get a listener that passes the clicked view to the same onClick,
 * which has to tell them apart by that view. unbind clears both listeners and references.
 */
package core.writer.activity.main;

import android.view.View;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionMenu;

import core.writer.R;

import f.b.b;
import f.b.c;

public class MainFabComp_ViewBinding implements Unbinder {
	public View newTxtView;
	public View newDirView;

	public MainFabComp_ViewBinding( final MainFabComp target, View source) {
		View view;
		target.fabMenu = c.c(source, R.id.floatingActionMenu_main_fileMenu, "field 'fabMenu'", FloatingActionMenu.class);
		view = c.b(source, R.id.floatingActionButton_main_fileMenu_newTxt, "method 'onClick'");
		newTxtView = view;
		view.setOnClickListener(new b() {
			public void a(View v) {
				target.onClick(v);
			}
		});
		view = c.b(source, R.id.floatingActionButton_main_fileMenu_newDir, "method 'onClick'");
		newDirView = view;
		view.setOnClickListener(new b() {
			public void a(View v) {
				target.onClick(v);
			}
		});

	}

	public void unbind() {
		newTxtView.setOnClickListener(null);
		newTxtView = null;
		newDirView.setOnClickListener(null);
		newDirView = null;
	}
}
