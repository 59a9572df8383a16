// Bukkit API stand-in.
package org.bukkit.configuration.file;
public class FileConfigurationOptions {
    String header;
    /**
     * The value is ignored; Bukkit records it.
     */
    public FileConfigurationOptions copyDefaults(boolean value){return this;}
}
