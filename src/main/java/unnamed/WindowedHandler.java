/*
 * Parser block handler that tracks an ActionLink holder. process starts a block at the stream's
 * mark while input remains and the holder has a target, and notes whether the current token's
 * block is a TextBlock or ActionLink. When input is exhausted and the column has reached
 * threshold, it skips past the end index instead. onEvent uses that flag to deactivate the linked
 * Node, and it always accepts the event.
 */
package unnamed;

public class WindowedHandler extends NoOpListener {
	public final ActionLink holder;
	/**
	 * Set by process and read by onEvent.
	 */
	public boolean flushPending;
	public int threshold;

	public WindowedHandler(int limit) {
		this.holder = new ActionLink();
		this.threshold = limit;
	}

	@Override
	public boolean onEvent(BlockNode event) {
		if (this.flushPending) {
			BlockNode currentTarget = holder.getLinked();
			// Only a linked Node is deactivated; any other linked block is left as is.
			if (currentTarget instanceof Node) {
				Node typedNode = (Node) currentTarget;
				typedNode.setActive(false);
			}
		}

		return true;
	}

	@Override
	public BlockNode getState() {
		return this.holder;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public BlockStart process(Tokenizer2 stream) {
		if (stream.hasMore()) {
			if (this.holder.getTarget() != null) {
				BlockNode block = stream.getToken().getBlock();
				this.flushPending = block instanceof TextBlock || block instanceof ActionLink;
				return BlockStart.atMark(stream.getMarkIndex());
			}
		} else if (stream.getColumn() >= this.threshold) {
			return BlockStart.skip(stream.getEndIndex() + this.threshold);
		}

		return BlockStart.none();
	}
}
