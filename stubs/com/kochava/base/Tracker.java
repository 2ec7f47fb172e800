// Stand-in for Kochava's Tracker: no Kochava service is reached. It keeps its configuration and
// the events it is sent; it knows no device id and no attribution ("").
package com.kochava.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    public static Configuration configuration;
    public static final List<Event> sentEvents = new ArrayList<>();

    private Tracker() {
    }

    /**
     * Only stores the configuration and never calls its attribution listener; Kochava starts
     * tracking and reports attribution to that listener.
     */
    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getAttribution() {
        return "";
    }

    /**
     * Keeps events in memory; they are never sent or cleared, whereas Kochava sends them to its
     * service.
     */
    public static void sendEvent(Event event) {
        sentEvents.add(event);
    }

    public static final class Configuration {
        public final Context context;
        public String appGuid;
        public AttributionUpdateListener attributionUpdateListener;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.attributionUpdateListener = listener;
            return this;
        }
    }

    public static final class Event {
        public final int eventType;
        public final String eventName;
        public String contentType, description, contentId, adType, adPlacement, name, userId;

        public Event(int eventType) {
            this.eventType = eventType;
            this.eventName = null;
        }

        public Event(String eventName) {
            this.eventType = 0;
            this.eventName = eventName;
        }

        public Event setContentType(String value) {
            contentType = value;
            return this;
        }

        public Event setDescription(String value) {
            description = value;
            return this;
        }

        public Event setContentId(String value) {
            contentId = value;
            return this;
        }

        public Event setAdType(String value) {
            adType = value;
            return this;
        }

        public Event setAdPlacement(String value) {
            adPlacement = value;
            return this;
        }

        public Event setName(String value) {
            name = value;
            return this;
        }

        public Event setUserId(String value) {
            userId = value;
            return this;
        }
    }
}
