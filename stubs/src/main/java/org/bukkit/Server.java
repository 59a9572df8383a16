// Bukkit API stand-in.
package org.bukkit;
import java.util.Collection;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
public interface Server {
    Collection<? extends Player> getOnlinePlayers();
    boolean dispatchCommand(CommandSender sender,String commandLine);
    ConsoleCommandSender getConsoleSender();
    PluginManager getPluginManager();
    PluginCommand getPluginCommand(String name);
    Inventory createInventory(InventoryHolder owner,int size,String title);
}
