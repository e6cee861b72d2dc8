// A stand-in for the INFOnline IOL SDK (de.infonline.lib), which Maven Central does not serve:
// an event with an optional category and comment.
package de.infonline.lib;

public class IOLEvent {
    private final String category;
    private final String comment;

    public IOLEvent(String category, String comment) {
        this.category = category;
        this.comment = comment;
    }

    public String getCategory() {
        return category;
    }

    public String getComment() {
        return comment;
    }
}
