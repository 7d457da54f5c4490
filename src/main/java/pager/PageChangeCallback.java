/*
 * A single-method callback that receives a page number when the page changes.
 */
package pager;

public interface PageChangeCallback {
    void onPageChanged(int page);
}
