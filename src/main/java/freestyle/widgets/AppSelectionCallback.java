/*
 * Marker interface with no methods; it is used only as a type.
 */
package freestyle.widgets;

public interface AppSelectionCallback {
}
