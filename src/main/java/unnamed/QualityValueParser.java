/*
 * Splits a comma-separated list into items, reads an optional q= weight after a semicolon, and
 * passes each trimmed item to createItem. Created items are queued by weight, highest first with
 * ties in input order, and onReady drains them into results. prepare must run first: it sizes
 * buffer2 to the input and resets position, queue and, unless retainResults is set, results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * 权重字符串模式匹配器<br>
 * 字符格式为：1; q=1,2; q=1.2 根据分号后面的数字进行权重排序
 *
 * @param <T> 初始对象类型
 */
public abstract class QualityValueParser<T> extends CharScanner {
	/**
	 * Bits per decimal digit in the packed q value.
	 */
	private static final int Q_FRAC_WIDTH = 4;

	public PriorityQueue<QualityValueParser<T>.ScoredItem> queue = new PriorityQueue<>();
	public char[] buffer2 = new char[0];
	public int outLength;
	public long qValue;
	public List<T> results = new ArrayList<>();
	public boolean retainResults;

	public QualityValueParser(String src) {
		this();
		setInput(src);
	}

	public QualityValueParser() {
		super();
	}

	private void clear() {
		// An item without q= keeps Long.MAX_VALUE, so it ranks above every weighted item.
		qValue = Long.MAX_VALUE;
		outLength = 0;
	}

	private void readParameters() {
		outer:
		while (position < limit) {
			final int start = position++;
			final char ch = buffer[start];
			// Quoted text is copied with its quotes, and a comma inside it does not end the item;
			// a quote after a backslash does not close it.
			if (ch == '"') {
				buffer2[outLength++] = ch;
				while (true) {
					final int index = position;
					if (++position >= limit) {
						break;
					}
					if (buffer[index] == '"' && buffer[index - 1] != '\\') {
						break;
					}
					buffer2[outLength++] = buffer[index];
				}
			} else if (ch == ';') {
				// Only a q= parameter, after optional whitespace, is parsed and left out of the
				// item text; any other parameter keeps its semicolon in the text.
				int i = position;
				while (i + 1 < limit) {
					if (!isWhitespace(buffer[i])) {
						if (buffer[i] == 'q' && buffer[i + 1] == '=') {
							position = i;
							parseQuality();
							continue outer;
						}
						break;
					}
					i++;
				}
			}
			final char last = buffer[position - 1];
			if (last == ',') {
				break;
			} else {
				buffer2[outLength++] = last;
			}
		}
	}

	public final void parseQuality() {
		if (startsWithIgnoreCase("q=")) {
			qValue = 0;
			long fraction = 0;
			int fracShift = Long.SIZE / 2;
			boolean inFraction = false;

			while (position < limit) {
				final char ch = buffer[position];
				if (ch == '.') {
					inFraction = true;
					position++;
					continue;
				}
				if (!isDigit(ch)) {
					break;
				}
				// Each digit fills 4 bits. Integer digits go in the upper half and fraction digits
				// fill the lower half from its top, so "q=0.5" gives 5L << 28.
				if (inFraction) {
					if (fracShift > 0) {
						fracShift -= Q_FRAC_WIDTH;
						fraction |= (long) (ch - '0') << fracShift;
					}
				} else {
					qValue = (qValue << Q_FRAC_WIDTH) | (ch - '0');
				}
				position++;
			}
			// The integer part moves to the upper 32 bits, so q=1 gives 1L << 32 and outranks
			// q=0.5 at 5L << 28.
			qValue = (qValue << (Long.SIZE / 2)) | fraction;
		}
	}

	public final void trimAndAdd() {
		int end = outLength;

		while (end > 0) {
			if (isWhitespace(buffer2[end - 1])) {
				end--;
			} else {
				break;
			}
		}

		// The third argument to createItem is the trimmed length, not an end index: for "  ab "
		// start is 2 and end is 2; an all-blank item is skipped.
		int start = 0;
		while (start < outLength) {
			if (isWhitespace(buffer2[start])) {
				start++;
				end--;
			} else {
				break;
			}
		}

		if (end > 0) {
			T item = createItem(buffer2, start, end);

			if (item != null) {
				enqueue(item);
			}
		}
	}

	public abstract T createItem(char[] chars, int start, int end);

	@Override
	public void onReady() {
		while (position < limit) {
			clear();

			readParameters();

			trimAndAdd();
		}

		drainQueue();
	}

	public final void enqueue(T item) {
		final int index = queue.size();
		// q=0 gives weight 0, so such an item is never queued.
		if (qValue > 0) {
			queue.offer(new ScoredItem(item, qValue, index));
		}
	}

	public final void drainQueue() {
		while (!queue.isEmpty()) {
			T ele = queue.remove().getValue();
			results.add(ele);
		}
	}

	@Override
	public void prepare() {
		if (buffer2.length < limit) {
			buffer2 = new char[limit];
		}

		if (!retainResults) {
			results.clear();
		}

		position = 0;
		outLength = 0;

		queue.clear();
	}

	public class ScoredItem implements Comparable<QualityValueParser<T>.ScoredItem> {
		public final long weight;
		public final T value;
		public final int index;

		public ScoredItem(T value, long weight, int index) {
			this.weight = weight;
			this.index = index;
			this.value = value;
		}

		@Override
		public int compareTo(ScoredItem o) {
			// Weights in the queue are positive, so this difference cannot overflow.
			final long diff = o.weight - this.weight;
			if (diff > 0) {
				return 1;
			} else if (diff < 0) {
				return -1;
			}
			return index - o.index;
		}

		public T getValue() {
			return value;
		}
	}
}
