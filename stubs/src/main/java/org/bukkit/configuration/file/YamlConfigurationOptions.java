// Bukkit API stand-in.
package org.bukkit.configuration.file;
public class YamlConfigurationOptions extends FileConfigurationOptions {
    /**
     * Ignores value; Bukkit stores the copy-defaults flag.
     */
    @Override
    public YamlConfigurationOptions copyDefaults(boolean value){return this;}
    public YamlConfigurationOptions header(String value){header=value;return this;}
}
