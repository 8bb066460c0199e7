package unnamed;

import org.slf4j.LoggerFactory;

public class CloseUtils {
	public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(CloseUtils.class);

	/**
	 * Closes any item which implements AutoClosable.
	 * If an error occurs, it is caught and closing continues.
	 * @param closeables      closeables to close, null entries are ignored
	 */
	public static void closeQuietly(AutoCloseable... closeables) {

		for (AutoCloseable closeable : closeables) {
			if (null == closeable) {
				continue;
			}

			// Each closeable is closed on its own, so one failure never stops the rest. Exceptions
			// are swallowed without logging.
			try {
				closeable.close();
			} catch (Exception e) {
				// Nothing to do
			}
		}
	}

}
