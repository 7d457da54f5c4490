package http;

/**
 * Marker interface with no methods; it is used only as a type.
 */
public interface InterceptorChain {
}
