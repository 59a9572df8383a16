// Bukkit API stand-in.
package org.bukkit.plugin;
import java.io.File;
import java.util.logging.Logger;
import org.bukkit.command.CommandExecutor;
/**
 * Bukkit's Plugin extends TabExecutor, not only CommandExecutor.
 */
public interface Plugin extends CommandExecutor {
    File getDataFolder();
    Logger getLogger();
    boolean isEnabled();
}
