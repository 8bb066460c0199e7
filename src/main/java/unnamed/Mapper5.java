package unnamed;

/**
 * Maps a value of type F to a value of type T.
 */
public interface Mapper5<F, T> {

    T apply(F from);

    @Override
    boolean equals(Object obj);

}
