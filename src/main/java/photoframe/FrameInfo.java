/*
 * Mutable description of one photo frame: its name, front resource id and size text.
 */
package photoframe;

public class FrameInfo {
    public String name;
    public int frontResId;
    public String size;
}
