/*
 * Empty class with no fields or methods.
 */
package tracking;

public class TrackedItem {
}
