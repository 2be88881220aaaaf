package util;

import org.simple.eventbus.EventBus;

import event.EventMessage;

/** Posts an EventMessage to every registered screen that wants them (isRegisterEventBus). */
public final class EventBusUtils {
    public static final String TAG = "event_message";

    private EventBusUtils() {
    }

    public static void post(EventMessage<?> message) {
        EventBus.getDefault().post(message, TAG);
    }
}
