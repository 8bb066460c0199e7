/*
 * A shared FileSelector instance: create returns a LastModifiedMetric set only with closeOnWrite,
 * and getWidth reports the constant from ResourceIds.
 */
package unnamed;

import java.io.File;

public final class FileSinkFactory implements FileSelector {

	public static final FileSinkFactory INSTANCE = new FileSinkFactory();
	public static final int BUFFER_SIZE = ResourceIds.fileSinkBuffer;

	@Override
	public LastModifiedMetric create(boolean closeOnWrite, File file) {
		LastModifiedMetric rslt = new LastModifiedMetric();
		rslt.setCloseOnWrite(closeOnWrite);
		return rslt;
	}

	@Override
	public int getWidth() {
		return BUFFER_SIZE;
	}

	@Override
	public CharSequence getText(int value, boolean flag) {
		return FileSelector.super.getText(value, flag);
	}
}
