package event;

/** An event for the screens' receiveEvent: a tag and its data. */
public class EventMessage<T> {
    private final String tag;
    private final T data;

    public EventMessage(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
