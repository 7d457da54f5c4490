/*
 * Holds a theme's name and preview URL, with data repeating the name.
 */
package toolbox;

public class ThemeItem {
    public final String name;
    public final String previewUrl;
    public final String data;

    public ThemeItem(String name, String previewUrl) {
        this.name = name;
        this.previewUrl = previewUrl;
        this.data = name;
    }
}
