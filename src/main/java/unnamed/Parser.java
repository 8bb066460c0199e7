package unnamed;

public interface Parser<T extends ParsedValue> {
  T parse(String str);
}
