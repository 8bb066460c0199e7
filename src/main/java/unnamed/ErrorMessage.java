/*
 * Protobuf lite message holding an error code enum, an error text string and an error token byte
 * string. A single default instance, registered in the static block, backs the builder, the parser
 * and both default-instance accessors. The runtime drives the message through dynamicMethod, and
 * the Builder changes a private copy through copyOnWrite before delegating to setErrorText.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import org.jetbrains.annotations.NotNull;

public final class ErrorMessage
		extends GeneratedMessageLite<ErrorMessage, ErrorMessage.Builder>
		implements ErrorMessageOrBuilder {
	/**
	 * Text and token start empty rather than null, and the code field starts at 0.
	 */
	public ErrorMessage() {
		this.errorText_ = "";
		this.errorToken_ = ByteString.EMPTY;
	}

	/**
	 * Field numbers follow the proto declaration: text is 2, code is 3 and token is 4.
	 */
	public static final int ERROR_CODE_FIELD_NUMBER = 3;
	public static final int ERROR_TEXT_FIELD_NUMBER = 2;
	public static final int ERROR_TOKEN_FIELD_NUMBER = 4;
	private static final ErrorMessage DEFAULT_INSTANCE;
	/**
	 * Created lazily under a lock in dynamicMethod; volatile so the double-checked read sees a
	 * fully built parser.
	 */
	private static volatile MessageParser<ErrorMessage> PARSER;

	static {
		DEFAULT_INSTANCE = new ErrorMessage();
		GeneratedMessageLite.registerDefaultInstance(
				ErrorMessage.class, DEFAULT_INSTANCE);
	}

	private int errorCode_;
	private String errorText_;
	private ByteString errorToken_;

	public static ErrorMessage.Builder newBuilder() {
		return (ErrorMessage.Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ErrorMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static void setErrorTextOf(
			ErrorMessage s,
			@NotNull String value) {
		s.setErrorText(value);
	}

	public static ErrorMessage defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public ErrorCode getErrorCode() {
		// Numbers with no matching enum constant come back as UNRECOGNIZED instead of null.
		ErrorCode result = ErrorCode.forNumber(this.errorCode_);
		return result == null ? ErrorCode.UNRECOGNIZED : result;
	}

	/**
	 * <code>string error_text = 2;</code>
	 *
	 * @return The errorText.
	 */
	public String getErrorText() {
		return this.errorText_;
	}

	/**
	 * <code>bytes error_token = 4;</code>
	 *
	 * @return The errorToken.
	 */
	public ByteString getErrorToken() {
		return this.errorToken_;
	}

	/**
	 * <code>string error_text = 2;</code>
	 *
	 * @param value The errorText to set.
	 */
	public final void setErrorText(
			@NotNull String value) {
		// Throws NullPointerException for a null value before the field changes.
		value.getClass();
		this.errorText_ = value;
	}

	@Override
	public final Object dynamicMethod(
			final GeneratedMessageLite.MethodToInvoke method,
			final Object arg0,
			final Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new ErrorMessage();
			case BUILD_MESSAGE_INFO: {
				// Names of the backing fields that the runtime reads together with the message
				// info.
				final Object[] objects = new Object[]{
						"errorText_",
						"errorCode_",
						"errorToken_",
				};
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE,
						"",
						objects);
			}
			case NEW_BUILDER:
				return new ErrorMessage.Builder();
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER: {
				// Double-checked locking: the second read inside the lock stops two threads from
				// each building a parser.
				MessageParser<ErrorMessage> val = PARSER;
				if (val == null) {
					synchronized (ErrorMessage.class) {
						val = PARSER;
						if (val == null) {
							val = new GeneratedMessageLite.DefaultInstanceBasedParser<ErrorMessage>(
									DEFAULT_INSTANCE);
							PARSER = val;
						}
					}
				}
				return val;
			}
			case GET_MEMOIZED_IS_INITIALIZED:
				// Always reports the message as initialized.
				return Byte.valueOf((byte) 1);
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
			default:
				Unsupported.fail();
				return null;
		}
	}

	public static final class Builder
			extends GeneratedMessageLite.Builder<ErrorMessage, ErrorMessage.Builder>
			implements ErrorMessageOrBuilder {

		public Builder() {
			super(ErrorMessage.getDefaultInstance());
		}

		/**
		 * <code>string error_text = 2;</code>
		 *
		 * @param value The errorText to set.
		 * @return This builder for chaining.
		 */
		public ErrorMessage.Builder setErrorText(
				@NotNull String value) {
			// copyOnWrite gives the builder a private instance before it is changed, so an already
			// built message is not altered.
			copyOnWrite();
			ErrorMessage.setErrorTextOf(
					/* instance= */ this.instance,
					/* value= */ value);
			return this;
		}
	}

}
