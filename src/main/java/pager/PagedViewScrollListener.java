/*
 * Listener pair for the start and the end of a page move.
 */
package pager;

/** A paged view that reports its page moves. */
public interface PagedViewScrollListener {
    void onPageBeginMoving();

    void onPageEndMoving();
}
