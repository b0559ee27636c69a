/*
 * An empty class, so only its type sets its instances apart.
 */
package events;

public class UserChangedEvent {
}
