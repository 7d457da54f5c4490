package icon;

import android.widget.ImageView;

public class ThemeIconHolder {
    public ImageView imageView;
    public int[] imageIds;
}
