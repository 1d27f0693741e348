/*
 * Limits how many times an address book request is retried. The first response handled costs
 * nothing, and each later one uses one of five retries. reset restores both the budget and the
 * free first request.
 */
package lynx.remix.addressbook;

public class AddressBookRetryPolicy {
    private boolean firstRequest = true;
    private int retriesLeft = 5;

    public void reset() {
        firstRequest = true;
        retriesLeft  = 5;
    }

    public int getRetries() {
        return retriesLeft;
    }

    public boolean shouldRetry() {
        return retriesLeft > 0;
    }

    /**
     * Trace from a fresh or reset policy: the first call only clears firstRequest, and calls two
     * to six bring retriesLeft from 5 down to 0. At that point shouldRetry is false, and a seventh
     * call throws.
     */
    public void handleResponse() throws RetryPolicyException {
        if (retriesLeft <= 0) {
            throw new RetryPolicyException("Handling a response for more requests that the policy allows. Caller should break");
        }

        if (!firstRequest) {
            retriesLeft--;
        } else {
            firstRequest = false;
        }
    }

    public static class RetryPolicyException extends Exception {
        public RetryPolicyException() { }
        public RetryPolicyException(String message) { super(message); }
    }
}
