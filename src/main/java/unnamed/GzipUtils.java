package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {


	/**
	 * A null input returns without creating outputFile. The input stream is left open for the
	 * caller to close.
	 */
	public static void gzipStream(InputStream inputStream,
								  File outputFile) throws IOException {
		if (inputStream == null) {
			return;
		}
		byte[] buffer = new byte[8192];
		GZIPOutputStream outputStream = null;
		try {
			outputStream = new GZIPOutputStream(new FileOutputStream(outputFile));
			int bytesRead;
			// Stops on end of stream (-1) and also on a 0-byte read.
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, bytesRead);
			}
			// finish writes the gzip trailer before the stream is closed.
			outputStream.finish();
		} finally {
			StreamCloser.closeQuietly(outputStream);
		}
	}

	/**
	 * A helper method that saves each of the given entries as a gzip file in the destination directory.
	 *
	 * @param destination the directory to save data into
	 * @param entries     the entries to save
	 */
	public static void saveEntries(File destination, List<ContentSource> entries) {
		// Entries with a null stream, or whose copy throws IOException, are skipped and the loop
		// goes on. Each entry's stream is closed.
		for (ContentSource entry : entries) {
			InputStream inputStream = null;
			try {
				inputStream = entry.openStream();
				if (inputStream != null) {
					File fileTobeWritten = new File(destination, entry.getName());
					gzipStream(inputStream, fileTobeWritten);
				}
			} catch (IOException ignored) {
			} finally {

				StreamCloser.closeQuietly(inputStream);
			}
		}
	}

}
