/*
 * Event subtype filled by JSON mapping; the no-argument constructor gives Event null data, offset
 * 0 and a null type.
 */
package app.live.events;

public class MediaSignal extends Event {

    protected MediaSignal(){
        super(null,0,null);
    }
}
