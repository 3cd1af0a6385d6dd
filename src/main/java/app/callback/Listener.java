/*
 * Callback interface that receives an UpdateEvent through onUpdate.
 */
package app.callback;

public interface Listener {
    public abstract void onUpdate(UpdateEvent updateEvent);
}
