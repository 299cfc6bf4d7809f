/*
 * Writes errors and warnings through Timber, with a tag when one is set.
 */
package com.syvavia.service.logging;

import timber.log.Timber;

/**
 * Log sink of the app's services.
 */
public class Logger {

    /**
     * Null means messages go through Timber untagged.
     */
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public void error(Throwable throwable) {
        tree().e(throwable);
    }

    public void warning(String message) {
        tree().w(message);
    }

    private Timber.Tree tree() {
        // Timber.tag applies only to the next log call, so the tree is fetched again for every
        // call.
        return tag == null ? Timber.asTree() : Timber.tag(tag);
    }

    public static class Service {

        /**
         * Shared untagged instance; noTag always returns this same object.
         */
        private static final Logger NO_TAG = new Logger(null);

        public static Logger noTag() {
            return NO_TAG;
        }
    }
}
