/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package source;

public interface Source {
}
