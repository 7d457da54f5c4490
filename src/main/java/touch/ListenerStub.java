/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package touch;

public interface ListenerStub {
}
