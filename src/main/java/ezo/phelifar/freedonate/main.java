/*
 * Runs a Bukkit plugin that gives each player one random attempt at joining a permission group,
 * through a menu opened by the freedonate command. onEnable must run first: it builds the 9-slot
 * menu, reads the groups and time lists from config and picks which permissions plugin to drive.
 * Clicking the gold ingot in the menu's middle slot calls randomiser, which rolls the groups in
 * config order and then a duration. For the first group that wins, it sends a console command in
 * that plugin's syntax. Shared fields such as clicker, group and time carry the state from onClick
 * into randomiser, and each clicker's UUID is saved to the config's used list.
 */
package ezo.phelifar.freedonate;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
    Player player;
    Inventory inventory;
    pluginPerms perms;
    Player clicker;
    /**
     * Holds the latest group roll, 0 to 99, from (int)(Math.random()*100); timeRoll below works
     * the same way for durations.
     */
    int roll;
    int timeRoll;
    /**
     * Order matters: randomiser stops at the first group that wins, so earlier entries are tried
     * first.
     */
    List<String> groups;
    List<Integer> times;
    String group;
    int time;
    /**
     * Fetched once when the plugin instance is constructed; randomiser broadcasts the grant
     * message to this collection.
     */
    Collection<? extends Player> onlines = getServer().getOnlinePlayers();
    @Override
    public void onEnable() {
        // The menu has no holder, so onClick tells it apart only by equals against this one
        // instance.
        inventory = Bukkit.createInventory(null,9,ChatColor.GOLD+"FreeDonate");
        int pluginId = 7374;
        Metrics metrics = new Metrics(this, pluginId);
        getCommand("freedonate").setExecutor(this);
        Bukkit.getPluginManager().registerEvents(this,this);
        // Defaults are copied only when config.yml is missing, so an existing file is never
        // overwritten.
        File config = new File(getDataFolder()+File.separator+"config.yml");
        if (!config.exists()){
            getConfig().options().copyDefaults(true);
            saveDefaultConfig();
        }
        // groups and times are read only here, while the chance values are read from config at
        // every roll.
        groups = getConfig().getStringList("groups");
        times = getConfig().getIntegerList("time");
        menu();

        // The first enabled plugin in this order wins; with both GroupManager and LuckPerms
        // enabled, GroupManager commands are sent.
        if (Bukkit.getPluginManager().isPluginEnabled("GroupManager")){
            perms = pluginPerms.GroupManager;
        }else if (Bukkit.getPluginManager().isPluginEnabled("zPermissions")){
            perms=pluginPerms.zPermissions;
        }else if (Bukkit.getPluginManager().isPluginEnabled("BungeePerms")){
            perms=pluginPerms.BungeePerms;
        } else if (Bukkit.getPluginManager().isPluginEnabled("bPermissions")){
            perms=pluginPerms.bPermissions;
        } else if (Bukkit.getPluginManager().isPluginEnabled("LuckPerms")) {
            perms=pluginPerms.LuckPerms;
        }else if (Bukkit.getPluginManager().isPluginEnabled("PowerfulPerms")){
            perms=pluginPerms.PowerfulPerms;
        }else if (Bukkit.getPluginManager().isPluginEnabled("UltraPermissions")){
            perms=pluginPerms.UltraPermissions;
        }else if (Bukkit.getPluginManager().isPluginEnabled("PermissionsEx")){
            perms=pluginPerms.PermissionsEX;
        }
        // When no supported plugin is enabled, perms stays null and the plugin disables itself.
        if (!Bukkit.getPluginManager().isPluginEnabled("GroupManager")&&!
                Bukkit.getPluginManager().isPluginEnabled("zPermissions")&&!Bukkit.getPluginManager().isPluginEnabled
                ("bPermissions")&&!Bukkit.getPluginManager().isPluginEnabled("BungeePerms")&&!Bukkit.getPluginManager()
                .isPluginEnabled("PermissionsEx")&&!Bukkit.getPluginManager()
                .isPluginEnabled("PowerfulPerms")&&!Bukkit.getPluginManager()
                .isPluginEnabled("UltraPermissions")&&!Bukkit.getPluginManager().isPluginEnabled("LuckPerms")){
            getLogger().severe(ChatColor.RED+"Not found permissions plugin! The plugin is disabled!");
            Bukkit.getPluginManager().disablePlugin(this);
        }
        menu();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players get nothing, but true is still returned, so Bukkit shows no
        // usage text.
        if (sender instanceof Player){
            player=(Player)sender;
            player.openInventory(inventory);
        }
        return true;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e){
        clicker=(Player)e.getWhoClicked();
        List<String> used = getConfig().getStringList("used");
        if (e.getInventory().equals(inventory)){
            // Raw slot 4 is the middle of the 9-slot top inventory, where menu puts the ingot; raw
            // slots 9 and up belong to the player's own inventory.
            if (e.getRawSlot()==4){
                if (!used.contains(clicker.getUniqueId().toString())){
                    randomiser();
                    // The UUID is recorded even when no group wins, so the single attempt is used
                    // up either way.
                    used.add(clicker.getUniqueId().toString());
                    getConfig().set("used", used);
                    saveConfig();
                    // Reloading after the save makes the next getConfig see the updated used list.
                    reloadConfig();
                }else{
                    clicker.sendMessage(ChatColor.DARK_RED+getConfig().getString("messages.alreadyUsed"));
                }
                clicker.closeInventory();
            }
            // Every click inside this menu is cancelled, so the ingot cannot be taken out.
            e.setCancelled(true);

        }
    }
    public void randomiser(){
        for (int i=0;i<groups.size();i++){
            // The chance is a percentage; with a chance of 30, rolls 0 to 29 win. A missing key
            // gives 0, and that group can never win.
            int chance = getConfig().getInt("chance."+groups.get(i));
            roll=(int)(Math.random()*100);
            if (roll<chance){
                if (times.size()!=0){
                    // The first entry whose roll passes decides the duration, and 0 is left when
                    // none passes. When times is empty, time is never set here.
                    for (int j=0;j<times.size();j++){
                        // The chance key is the duration itself; with times [30, 60], the keys
                        // read are chanceTime.30 and then chanceTime.60.
                        int chanceTime = getConfig().getInt("chanceTime."+times.get(j));
                        timeRoll=(int)(Math.random()*100);
                        if (timeRoll<chanceTime){
                            time=times.get(j);
                            break;
                        }else{
                            time=0;
                        }
                    }
                }
                group=groups.get(i);
                switch (perms){
                    case GroupManager:
                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "manuadd "+clicker.getName()+" "+group
                        );
                        break;
                    case zPermissions:
                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "permissions group "+group+" add "+clicker.getName()
                        );
                        break;
                    case BungeePerms:
                        // The permanent form is sent only when no durations are configured; with
                        // durations configured and none drawn, the timed form goes out with 0m.
                        if(times.size()==0&&time==0){
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "bungeeperms user "+clicker.getName()+" addgroup "+group);
                        }else {
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "bungeeperms user "+clicker.getName()+" addtimedgroup "+group+" "+String.valueOf(time)+"m");
                        }
                        break;
                    case bPermissions:
                        // The first command selects the player in bPermissions, and the second
                        // sets the group on that selection.
                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "user "+clicker.getName());
                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "user setgroup "+group);
                        break;
                    case LuckPerms:
                        // LuckPerms replaces the player's parent group and is never given a
                        // duration.
                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "lp user "+clicker.getName()+" parent set "+group);
                        break;
                    case PermissionsEX:
                        if (times.size()==0&&time==0) {
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
                                    "pex group "+group+" user add "+clicker.getName());
                        }else{
                            // PermissionsEx takes seconds, so 30 minutes is sent as 1800.
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
                                    "pex group " + group + " user add " + clicker.getName() + " * " + (time * 60));
                        }

                        break;
                    case PowerfulPerms:
                        if(times.size()==0&&time==0){
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "pp user "+clicker.getName()+" addgroup "+group);
                        }else {
                            // PowerfulPerms gets the duration with a min suffix, while BungeePerms
                            // and UltraPermissions get m.
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "pp user "+clicker.getName()+" addgroup "+group+ " "+String.valueOf(time)+"min");
                        }
                        break;
                    case UltraPermissions:
                        if (times.size()==0&&time==0){
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
                                    "upc addGroup "+clicker.getName()+" "+group);
                        }else {
                            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
                                    "upc addGroup "+clicker.getName()+" "+group+" "+String.valueOf(time)+"m");
                        }
                        break;
                }
                for (Player online:onlines){
                    // The minutes are always shown, so a permanent grant is announced with 0m.
                    online.sendMessage(ChatColor.GOLD+clicker.getName()+" "+getConfig().getString("messages.groupIssued")+" "+group+" "+time+"m");
                }
                // Returning here limits each attempt to one group, even if later groups might also
                // have won.
                return;
            }
        }
        // Reached only when no group's roll passes.
        clicker.sendMessage(ChatColor.DARK_RED+getConfig().getString("messages.groupNotIssued"));
    }

    /**
     * Puts a gold ingot, named from messages.nameItem, in slot 4, the only slot onClick reacts to.
     */
    void menu() {
        ItemStack item = new ItemStack(Material.GOLD_INGOT);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD+getConfig().getString("messages.nameItem"));
        item.setItemMeta(meta);
        inventory.setItem(4, item);
    }
    /**
     * Each constant selects one command syntax in randomiser's switch; onEnable sets the constant
     * from the first matching enabled plugin.
     */
    enum pluginPerms {
        GroupManager,
        zPermissions,
        BungeePerms,
        bPermissions,
        LuckPerms,
        PermissionsEX,
        PowerfulPerms,
        UltraPermissions
    }
}
