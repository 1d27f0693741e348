package lynx.remix.net

/**
 * An exception indicating that the network is unavailable.
 */
class NoConnectionException : Exception()
