/*
 * Explorer unit for listing files. It listens for File items from an ItemLoader and for item
 * events from a RecyclerAdapter, and its path bar and RecyclerView are bound from its layout.
 */
package core.writer.activity.edit.explorer.file;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.writer.widget.FilePathBar;

import shared.app.io.list.ItemLoader;
import shared.app.ui.comp.unit.BaseUnit;
import shared.common.list.RecyclerAdapter;

import java.io.File;

public class FileUnit extends BaseUnit implements ItemLoader.Listener<File>, RecyclerAdapter.OnItemListener {
    /*
     *
     * Consumer Field
     *
     */
    @BindView
    public FilePathBar filePathBar;

    @BindView
    public RecyclerView recyclerView;

    protected FileUnit() {
        super(0, 0);
    }
}
