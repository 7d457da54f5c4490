/*
 * A single-method callback that receives an integer progress value.
 */
package panel;

public interface PanelCallback {
    void onProgressChanged(int progress);
}
