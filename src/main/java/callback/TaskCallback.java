/*
 * Single-method callback with no arguments and no result, usable as a lambda.
 */
package callback;

public interface TaskCallback {
    void invoke();
}
