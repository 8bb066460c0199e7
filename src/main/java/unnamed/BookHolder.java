package unnamed;

public interface BookHolder {
  BookFile book();
}
