package app.callback;

/**
 * An update that a Listener is told of; it carries nothing but its arrival.
 */
public class UpdateEvent {
}
