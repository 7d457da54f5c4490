/*
 * Empty class with no fields or methods.
 */
package event;

public class Event {
}
