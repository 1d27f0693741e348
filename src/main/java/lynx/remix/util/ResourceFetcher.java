/*
 * Looks up a string by integer id, optionally with extra parameters.
 */
package lynx.remix.util;

public interface ResourceFetcher
{
    String getResource(int id);
    String getResource(int id, Object... params);
}
