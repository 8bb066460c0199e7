/*
 * Abstract transport context made of a backend name, optional extra bytes and a priority. New
 * instances come from builder(), which starts at Priority.DEFAULT.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext
{
	public static Builder builder()
	{
		// The builder is preset to DEFAULT priority, so build() works even when setPriority is
		// never called.
		return new TransportContextImpl.Builder().setPriority(Priority.DEFAULT);
	}

	public abstract String getBackendName();

	public abstract byte[] getExtras();

	public abstract Priority getPriority();

	public boolean hasExtras()
	{
		return getExtras() != null;
	}

	public TransportContext withPriority(Priority priority)
	{
		// Makes a new context that copies the backend name and extras and changes only the
		// priority.
		return builder().setBackendName(getBackendName()).setPriority(priority).setExtras(getExtras()).build();
	}

	@Override
	public final String toString()
	{
		return String.format(
			"TransportContext(%s, %s, %s)",
			getBackendName(),
			getPriority(),
			getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP)
		);
	}

	public abstract static class Builder
	{
		public abstract Builder setBackendName(String backendName);

		public abstract Builder setExtras(byte[] arr);

		public abstract Builder setPriority(Priority priority);

		public abstract TransportContext build();
	}
}
