package unnamed;

import java.io.IOException;

/**
 * A listener that forwards callbacks to a {@link TaskPipeline} and closes its output on stop.
 */
public class ForwardingWriter implements Listener {


	public final BufferSource2 output;
	public final Playback delegate;


	public ForwardingWriter(Listener2 ci, BufferSource2 output, int maxQueued) throws IOException {
		// Defaults to a single pipeline thread.
		this(ci, output, maxQueued, 1);
	}

	public ForwardingWriter(Listener2 ci, BufferSource2 output, int maxQueued, int numThreads) throws IOException {
		delegate = new TaskPipeline(ci, output, maxQueued, numThreads);
		this.output = output;
	}

	@Override
	public void setCallback(Message2 cb) {
		// Each callback is wrapped in a new SecureChannel before the pipeline sees it.
		delegate.handleEvent(new SecureChannel(cb));
	}

	@Override
	public void stop() throws IOException {
		// The pipeline stops before output closes; output closes even if stop throws.
		try {
			delegate.stop();
		} finally {
			output.close();
		}
	}

}
