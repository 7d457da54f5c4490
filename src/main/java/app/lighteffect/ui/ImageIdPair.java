/*
 * Pairs the drawable shown in a border row with the id compared against selectedValue.
 */
package app.lighteffect.ui;

public final class ImageIdPair {

    public final int imageRes;
    public final int id;

    public ImageIdPair(int resId, int imageId) {
        this.imageRes = resId;
        this.id = imageId;
    }

}
