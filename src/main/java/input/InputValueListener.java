package input;

/**
 * Callback that receives a typed string and returns a boolean result to the caller.
 */
public interface InputValueListener {
    boolean onInput(String value);
}
