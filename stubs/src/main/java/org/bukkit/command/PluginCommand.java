// Bukkit API stand-in.
package org.bukkit.command;
import org.bukkit.plugin.Plugin;
public final class PluginCommand extends Command {
    Plugin owner;
    CommandExecutor executor;
    public PluginCommand(Plugin owner){this.owner=owner;executor=owner;}
    public void setExecutor(CommandExecutor executor){this.executor=executor;}
    /**
     * A disabled owner gives false here; Bukkit throws a CommandException and also checks
     * permission.
     */
    public boolean execute(CommandSender sender,String label,String[] args){return owner.isEnabled()&&executor.onCommand(sender,this,label,args);}
}
