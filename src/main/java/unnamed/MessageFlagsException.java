package unnamed;

public class MessageFlagsException
	extends MessageFlags
	implements Element2 {
	/**
	 * Keep this fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 439049847053756670L;

	public static final char[] FLAGS = { 'F', 'L', 'A', 'G', 'S' };
	/**
	 * The sequence number of the message
	 */
	public int msgno;
	}
