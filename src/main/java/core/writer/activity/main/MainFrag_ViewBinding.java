/*
 * Binds MainFrag's toolbar, book button and file menu by id and wires three click listeners. The
 * book button and the file menu's new-folder button both call createDir, and the new-text button
 * calls createTxt. Each listener is a DebouncingOnClickListener, which drops clicks that come too
 * quickly after the last one. unbind clears the fields, removes the listeners and drops the stored
 * views, and throws if it is called twice.
 */
package core.writer.activity.main;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import core.writer.R;

public class MainFrag_ViewBinding implements Unbinder {
    private MainFrag target;

    /**
     * The clicked views are kept here so unbind can remove their listeners. newTxtView and
     * newDirView have no matching field in MainFrag.
     */
    private View bookMenuView;
    private View newTxtView;
    private View newDirView;

    public MainFrag_ViewBinding(MainFrag target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // This view serves as both a field and a click target. It is looked up untyped and then
        // cast, and the message names both uses.
        View bookMenu = Utils.findRequiredView(source, R.id.floatingActionMenu_frag_main_bookMenu, "field 'bookCreateBtn' and method 'createDir'");
        target.bookCreateBtn = Utils.castView(bookMenu, R.id.floatingActionMenu_frag_main_bookMenu, "field 'bookCreateBtn'", FloatingActionButton.class);
        bookMenuView = bookMenu;
        bookMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createDir();
            }
        });

        target.fileCreateMenu = Utils.findRequiredViewAsType(source, R.id.floatingActionMenu_frag_main_fileMenu, "field 'fileCreateMenu'", FloatingActionMenu.class);

        newTxtView = Utils.findRequiredView(source, R.id.floatingActionButton_frag_main_fileMenu_newTxt, "method 'createTxt'");
        newTxtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createTxt();
            }
        });

        newDirView = Utils.findRequiredView(source, R.id.floatingActionButton_frag_main_fileMenu_newDir, "method 'createDir'");
        newDirView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createDir();
            }
        });
    }

    @Override
    public void unbind() {
        MainFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.bookCreateBtn = null;
        target.fileCreateMenu = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // target captured in each anonymous listener.
        bookMenuView.setOnClickListener(null);
        bookMenuView = null;
        newTxtView.setOnClickListener(null);
        newTxtView = null;
        newDirView.setOnClickListener(null);
        newDirView = null;
    }
}
