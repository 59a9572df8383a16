// Bukkit API stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;
public class YamlConfiguration extends FileConfiguration {
    YamlConfigurationOptions options=new YamlConfigurationOptions();
    @Override
    public YamlConfigurationOptions options(){return options;}
    public static YamlConfiguration loadConfiguration(File file){
        // An unreadable file gives an empty configuration without the log entry Bukkit writes.
        try(Reader reader=new FileReader(file)){return loadConfiguration(reader);}catch(IOException e){return new YamlConfiguration();}
    }
    public static YamlConfiguration loadConfiguration(Reader reader){YamlConfiguration config=new YamlConfiguration();Object o=keyed(new Yaml().load(reader));if(o instanceof Map)config.root=(Map<String,Object>)o;return config;}
}
