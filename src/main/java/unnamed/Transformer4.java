package unnamed;

public interface Transformer4<I, O> {

    O apply(I input);
}
