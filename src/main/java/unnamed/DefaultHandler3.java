package unnamed;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.os.Bundle;
import android.view.View;

import core.kit.widget.state.StateLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The file sheet's part for any file or folder: its entries (rename, delete to the recycle bin)
 * and its details (where it lies in the working folder, its size and its last change). The parts
 * of a kind of file add their own entries after these, and may show the file in the sheet's state
 * layout.
 */
public class DefaultHandler3 extends AbstractStateFragment {

    /** The file the sheet was opened on. */
    public final File getImageFile() {
        return (File) getHostSheet().get();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createContent(getHostSheet().getState().getStateLayout());
    }

    /** Shows the file in the sheet's state layout; the common part shows nothing, so it hides it. */
    public void createContent(StateLayout layout) {
        layout.setVisibility(View.GONE);
    }

    public List<Item2> createItems() {
        List<Item2> items = new ArrayList<>();
        items.add(new FileMenuItem());
        items.add(new FileImportHandler());
        items.add(new ShareFileAction());
        return items;
    }

    public List<OperationInfo> createOperationInfos() {
        File file = getImageFile();
        List<OperationInfo> infos = new ArrayList<>();
        infos.add(new OperationInfo(StringIds.sheetPath, DefaultFormatter.INSTANCE.format(file)));
        if (file.isFile()) {
            infos.add(new OperationInfo(StringIds.sheetSize, Formatter.formatFileSize(requireContext(), file.length())));
        }
        Date modified = new Date(file.lastModified());
        infos.add(new OperationInfo(StringIds.sheetModified, DateFormat.getDateFormat(requireContext()).format(modified)
                + " " + DateFormat.getTimeFormat(requireContext()).format(modified)));
        return infos;
    }

    @Override
    public List<OperationInfo> getStateHandlers() {
        return createOperationInfos();
    }

    @Override
    public List<Item2> getClickHandlers() {
        return createItems();
    }
}
