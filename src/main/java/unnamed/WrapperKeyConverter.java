/*
 * Reads InputStream contents into objects through a JsonParser, after checking the wrapper keys
 * configured through its Builder. readWrapped creates the parser, runs checkWrapperKeys on it,
 * then reads the value. The key check closes the parser if it throws.
 */
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 解析输入的 {@link InputStream} 内容，并保证被测试可找到对应的包装器（wrapper）键。
 */
public class WrapperKeyConverter implements Converter {
  public final JsonFactory converter;
  public final Set<String> wrapperKeys;
  public WrapperKeyConverter(Builder builder) {
    this.converter = builder.converter;
    // The builder's keys are copied, so later changes to that collection do not affect this
    // converter.
    this.wrapperKeys = new HashSet<>(builder.keys);
  }
	
  public WrapperKeyConverter(JsonFactory converter) {
    this(new Builder(converter));
  }
	
  @Override
  public <T> T read(InputStream in, Charset charset, Class<T> clz) {
    // Unchecked cast of the parsed value to T.
    return (T) readWrapped(in, charset, clz);
  }
	
  public final void checkWrapperKeys(JsonParser parser) {
    // With no wrapper keys configured, the check is skipped entirely.
    if (wrapperKeys.isEmpty()) {
      return;
    }
    try {
      // Hands Checks2.failWhen the condition that findKeys returned non-null and the parser is not
      // at END_OBJECT, along with a message naming all configured keys.
      Checks2.failWhen(parser.findKeys(wrapperKeys) != null
          && parser.getToken() != JsonToken2.END_OBJECT, "wrapper key(s) not found: %s", wrapperKeys);
    } catch (Throwable e) {
      // On any throwable the parser is closed before the error propagates, so it is not left open.
      parser.close();
      throw e;
    }
  }

  public Object readWrapped(InputStream in, Charset charset, Type type) {
    JsonParser parser = converter.createParser(in, charset);
    checkWrapperKeys(parser);
    return parser.readValue(type, true);
  }

  public final JsonFactory getConverter() {
    return converter;
  }
	
  public Set<String> getWrapperKeys() {
    // Returns a read-only view of the live set, not a copy.
    return Collections.unmodifiableSet(wrapperKeys);
  }

  public static class Builder {

    public final JsonFactory converter;
    /**
     * Empty unless setKeys is called.
     */
    public Collection<String> keys = HashSets.newHashSet();

    public Builder(JsonFactory converter) {
      // requireValue is applied to the converter when the builder is created.
      this.converter = Checks2.requireValue(converter);
    }
	
    public Builder setKeys(Collection<String> keys) {
      // Stores the given collection as it is; the copy is made only when build creates the
      // converter.
      this.keys = keys;
      return this;
    }
	
    public WrapperKeyConverter build() {
      return new WrapperKeyConverter(this);
    }
  }
}
