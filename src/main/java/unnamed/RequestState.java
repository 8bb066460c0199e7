/*
 * Mutable record of one event: tag, message, logger state, timestamp, source, error, URL, an
 * argument array and attached marker entries. It is filled through setters, but the fields are
 * public too and can be set directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RequestState implements EventRecord {
	public String tag;
	public String message;
	public DelegatingLogger state;
	public long timestampMillis;
	public SourceInfo source;
	public Throwable error;
	public String url;
	public List<AnyMarkers> entries;
	public Object[] args;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setArgs(Object[] args) {
		this.args = args;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setError(Throwable error) {
		this.error = error;
	}

	public void setTimestampMillis(long timestampMillis) {
		this.timestampMillis = timestampMillis;
	}

	public void setSource(SourceInfo source) {
		this.source = source;
	}

	public void addEntry(AnyMarkers entry) {
		// Null entries are dropped without notice.
		if(entry == null) {
			return;
		} else {
			// The list is created only on the first non-null entry, with capacity 2; until then
			// entries stays null, so readers must handle null.
			if(this.entries == null) {
				this.entries = new ArrayList<>(2);
			}

			this.entries.add(entry);
		}
	}

	public void setState(DelegatingLogger state) {
		this.state = state;
	}

	public SourceInfo getSource() {
		return this.source;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public DelegatingLogger getState() {
		return this.state;
	}
}
