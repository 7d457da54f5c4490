/*
 * No-argument, no-result callback for signalling that something has completed.
 */
package app.tasks;

public interface CompletionCallback {
    void onComplete();
}
