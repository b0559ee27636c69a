/*
 * An empty class with no fields or methods, so only its type carries meaning.
 */
package events;

public class SessionRefresher {
}
