// Stand-in for play-services-gcm (OneoffTask), which no registry serves. Needed by the served
// android-priority-jobqueue. The stand-in runs no tasks, so the execution window, persistence and
// network needs are accepted and not kept.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {

    private OneoffTask(Class<?> service, String tag, Bundle extras) {
        super(service, tag, extras);
    }

    public static class Builder {

        private Class<?> service;
        private String tag;
        private Bundle extras;

        public Builder() {
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(service, tag, extras);
        }
    }
}
