// Bukkit API stand-in.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;
public abstract class JavaPlugin implements Plugin {
    File dataFolder;
    boolean enabled;
    FileConfiguration config;
    public final void init(File dataFolder){this.dataFolder=dataFolder;}
    public void onEnable(){}
    public boolean onCommand(CommandSender sender,Command command,String label,String[] args){return false;}
    public final Server getServer(){return Bukkit.getServer();}
    public PluginCommand getCommand(String name){return getServer().getPluginCommand(name);}
    public FileConfiguration getConfig(){if(config==null)reloadConfig();return config;}
    /**
     * A missing file makes the jar's config.yml the whole configuration; Bukkit loads the file and
     * adds the jar copy only as defaults.
     */
    public void reloadConfig(){config=file().exists()?YamlConfiguration.loadConfiguration(file()):YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));}
    public void saveDefaultConfig(){dataFolder.mkdirs();try{if(!file().exists())Files.copy(getClass().getResourceAsStream("/config.yml"),file().toPath());}catch(IOException e){throw new UncheckedIOException(e);}}
    public void saveConfig(){try{getConfig().save(file());}catch(IOException e){throw new UncheckedIOException(e);}}
    public File getDataFolder(){return dataFolder;}
    public Logger getLogger(){return Logger.getLogger(dataFolder.getName());}
    public boolean isEnabled(){return enabled;}
    /**
     * Disabling calls nothing here; Bukkit calls onDisable.
     */
    public final void setEnabled(boolean enabled){this.enabled=enabled;if(enabled)onEnable();}
    File file(){return new File(dataFolder,"config.yml");}
}
