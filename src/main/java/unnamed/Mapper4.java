package unnamed;

 /**
  * Maps a value to another value of the same type E.
  */
 public interface Mapper4<E> {

    E transform(E value);
}
