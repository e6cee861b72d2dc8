// A stand-in for the INFOnline IOL SDK (de.infonline.lib), which Maven Central does not serve:
// a page view event.
package de.infonline.lib;

public class IOLViewEvent extends IOLEvent {

    public enum IOLViewEventType {
        Appeared,
        Disappeared
    }

    private final IOLViewEventType type;

    public IOLViewEvent(IOLViewEventType type) {
        this(type, null, null);
    }

    public IOLViewEvent(IOLViewEventType type, String category, String comment) {
        super(category, comment);
        this.type = type;
    }

    public IOLViewEventType getType() {
        return type;
    }
}
