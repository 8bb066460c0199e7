package unnamed;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import java.io.File;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The files page's folder details: where the folder lies in the working folder, how many folders
 * and files it holds (all levels), their size and the folder's last change.
 */
public final class FileInfoDialog extends BaseDialogFragment2 {
    public static final Companion Companion = new Companion(null);
    public static final String ARG_FILE = "file";

    @Override
    public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState) {
        super.configureBuilder(builder, savedInstanceState);
        File file = new File(requireArguments().getString(ARG_FILE));
        // [folders, files, bytes] of everything under the folder.
        long[] counts = new long[3];
        count(file, counts);
        ResourceToaster res = LocaleResourceCache.getCurrentResources();
        builder.setTitle(file.getName());
        builder.setMessage(res.getFormattedString(StringIds.fileInfoPath, DefaultFormatter.INSTANCE.format(file))
                + "\n" + res.getFormattedString(StringIds.fileInfoFolders, counts[0])
                + "\n" + res.getFormattedString(StringIds.fileInfoFiles, counts[1])
                + "\n" + res.getFormattedString(StringIds.fileInfoSize, Formatter.formatFileSize(requireContext(), counts[2]))
                + "\n" + res.getFormattedString(StringIds.fileInfoModified,
                        DateFormat.getDateFormat(requireContext()).format(new Date(file.lastModified()))
                                + " " + DateFormat.getTimeFormat(requireContext()).format(new Date(file.lastModified()))));
        builder.setPositiveButton(StringIds.ok, null);
    }

    private static void count(File folder, long[] counts) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                counts[0]++;
                count(child, counts);
            } else {
                counts[1]++;
                counts[2] += child.length();
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /** The details dialog of the given folder. */
        public final FileInfoDialog create(File file) {
            FileInfoDialog dialog = new FileInfoDialog();
            Bundle args = new Bundle();
            args.putString(ARG_FILE, file.getPath());
            dialog.setArguments(args);
            return dialog;
        }
    }
}
