/*
 * Callback that receives a single command string through back.
 */
package task;

public interface TaskCallback {
    void back(String command);
}
