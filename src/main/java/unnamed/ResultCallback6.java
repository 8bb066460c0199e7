/*
 * Callback that receives one ResultEvent through accept and returns nothing.
 */
package unnamed;

public interface ResultCallback6 {
    void accept(ResultEvent result);
}
