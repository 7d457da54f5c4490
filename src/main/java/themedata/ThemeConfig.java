/*
 * Serializable bag of theme fields passed between screens, for example as the theme_data extra in
 * ProtectionSettings.openThemePreview. The three lists start empty rather than null.
 */
package themedata;

import java.io.Serializable;
import java.util.ArrayList;

public class ThemeConfig implements Serializable {
    public String id;
    public int themeId;
    public String name;
    public String themeName;
    public String label;
    public String packageName;
    public String tag;
    public int position;
    public boolean applied;
    public boolean isApplied;
    public boolean selected;
    public boolean liked;
    public boolean isLiked;
    public boolean favorite;
    public int likeCount;
    public int downloads;
    public boolean isPrime;
    public boolean isOnline;
    public boolean isFileTheme;
    public boolean local;
    public String category;
    public ArrayList<String> categories = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<String> previews = new ArrayList<>();
    public String previewUrl;
    public String previewPath;
    public String themePath;
    public String savePath;
    public String imgFilePath;
    public String zipUrl;
    public double zipSize;
    public double size;
    public long lastModified;

    /**
     * release and recycle do the same thing: they empty previews and leave every other field
     * unchanged.
     */
    public void release() {
        previews.clear();
    }

    public void recycle() {
        previews.clear();
    }
}
