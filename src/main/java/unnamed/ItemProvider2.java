package unnamed;

/** A bar item that has an entry on the bar's menu sheet: the top tools and the counter. */
public interface ItemProvider2 {
    Item2 getItem(Host host);
}
