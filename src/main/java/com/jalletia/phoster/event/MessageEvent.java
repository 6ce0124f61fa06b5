package com.jalletia.phoster.event;

/**
 * EventBus message: an event id (100-106 editor inserts, 200/201 works, 300 template data
 * loaded) and an optional payload.
 */
public class MessageEvent {

    private int eventId;
    private Object obj;

    public MessageEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
