/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package toolbox;

public interface ToolboxWrapCallback {
}
