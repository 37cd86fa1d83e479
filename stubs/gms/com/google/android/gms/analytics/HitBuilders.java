/*
 * Plain stand-in for the Google Play services class
 * com.google.android.gms.analytics.HitBuilders, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {

        /**
         * The real builders put the hit type and fields under protocol keys such as "&t"; this
         * stub uses readable keys such as "hitType" and "category".
         */
        public Map<String, String> build() {
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("hitType", "screenview");
            return params;
        }
    }

    public static class EventBuilder {

        private String mCategory;
        private String mAction;
        private String mLabel;

        public EventBuilder setCategory(String category) {
            mCategory = category;
            return this;
        }

        public EventBuilder setAction(String action) {
            mAction = action;
            return this;
        }

        public EventBuilder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("hitType", "event");
            params.put("category", mCategory);
            params.put("action", mAction);
            params.put("label", mLabel);
            return params;
        }
    }
}
