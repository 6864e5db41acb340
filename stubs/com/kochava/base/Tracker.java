// Stand-in for the Kochava tracker: keeps its configuration and events; no attribution server here.
package com.kochava.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public static Configuration configuration;
    public static final List<Event> events = new ArrayList<>();

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static void sendEvent(Event event) {
        events.add(event);
    }

    public static class Configuration {
        public String appGuid;
        public int logLevel;
        public AttributionUpdateListener attributionUpdateListener;

        /**
         * Ignores the context, which the SDK's Configuration keeps.
         */
        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            attributionUpdateListener = listener;
            return this;
        }
    }

    public static class Event {
        public final int type;
        public String name;
        public final Map<String, Long> custom = new LinkedHashMap<>();

        public Event(int type) {
            this.type = type;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public Event addCustom(String key, long value) {
            custom.put(key, value);
            return this;
        }
    }
}
