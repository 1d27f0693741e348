/*
 * Base type for promises: its status getters all return false and Promise overrides them. A shared
 * static LeakTracker uses those getters to sort tracked promises into Success, Cancelled, Failed
 * or Pending, and gives empty description text.
 */
package com.fenterex.events;

public class PromiseBase {
    public static final LeakTracker Tracker = new LeakTracker<>(new PromiseDescriber());

    private static final class PromiseDescriber implements LeakTracker.LeakDescriber<PromiseBase> {
        private PromiseDescriber() {
        }

        /**
         * Checks in this order, so a plain PromiseBase, whose getters are all false, counts as
         * Pending.
         */
        public String category(PromiseBase item) {
            if (item.isSuccess()) {
                return "Success";
            }
            if (item.isCancelled()) {
                return "Cancelled";
            }
            if (item.isFailed()) {
                return "Failed";
            }
            return "Pending";
        }

        public String describe(PromiseBase item) {
            return "";
        }

        @Override
        public String getCategory(PromiseBase toCategorize) {
            return category(toCategorize);
        }

        @Override
        public String toString(PromiseBase toObjectify) {
            return describe(toObjectify);
        }
    }

    public boolean isSuccess() {
        return false;
    }

    public boolean isFailed() {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public boolean isDone() {
        return false;
    }
}
