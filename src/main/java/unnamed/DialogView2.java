package unnamed;

/**
 * An activity's popup queue: packs wait here and are shown one at a time.
 */
public interface DialogView2 {

	/**
	 * Adds the pack to the queue, in front of the waiting packs when addToFront is set.
	 */
	void enqueue(PopupPack pack, boolean addToFront);

	void setEmptyListener(QueueEmptyListener listener);

	interface QueueEmptyListener {

		/**
		 * Called when the queue has nothing left to show; flag tells which path found it empty.
		 */
		void onQueueEmpty(int flag);
	}
}
