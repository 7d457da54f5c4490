/*
 * An empty marker interface with no methods.
 */
package overlay;

public interface SwitchCallback {
}
