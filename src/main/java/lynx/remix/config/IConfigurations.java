package lynx.remix.config;

public interface IConfigurations {
    /** Registers a setting; one registered earlier under the same name is kept. */
    void addConfiguration(Configuration configuration);

    /** The setting registered under the name, or null. */
    Configuration getConfiguration(String name);
}
