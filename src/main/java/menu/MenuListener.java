package menu;

/**
 * Callback for menu changes and page selection by index.
 */
public interface MenuListener {
    void onChanged();

    void onPageSelected(int pos);
}
