/*
 * Plain record of a card's fixed key and title, plus a mutable flag for whether it is shown.
 */
package app.search.card;

public class CardItem {
    public final String key;
    public final String title;
    public boolean shown;

    public CardItem(String key, String title, boolean shown) {
        this.key = key;
        this.title = title;
        this.shown = shown;
    }
}
