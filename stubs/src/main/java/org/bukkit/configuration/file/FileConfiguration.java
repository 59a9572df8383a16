// Bukkit API stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;
public abstract class FileConfiguration {
    Map<String,Object> root=new LinkedHashMap<>();
    public abstract FileConfigurationOptions options();
    public boolean isSet(String path){return get(path)!=null;}
    /**
     * Writes the value itself when unset; Bukkit keeps defaults apart, so they reach the saved
     * file only with copyDefaults.
     */
    public void addDefault(String path,Object value){if(!isSet(path))set(path,value);}
    public int getInt(String path){Object o=get(path);return o instanceof Number?((Number)o).intValue():0;}
    public boolean getBoolean(String path,boolean def){Object o=get(path);return o instanceof Boolean?(Boolean)o:def;}
    public String getString(String path){Object o=get(path);return o==null?null:o.toString();}
    public List<String> getStringList(String path){List<String> list=new ArrayList<>();for(Object o:list(path))list.add(o.toString());return list;}
    /**
     * Skips strings; Bukkit also parses numeric strings into integers.
     */
    public List<Integer> getIntegerList(String path){List<Integer> list=new ArrayList<>();for(Object o:list(path))if(o instanceof Number)list.add(((Number)o).intValue());return list;}
    public void set(String path,Object value){Map<String,Object> map=root;String[] keys=path.split("\\.");for(int i=0;i<keys.length-1;i++)map=(Map<String,Object>)map.computeIfAbsent(keys[i],k->new LinkedHashMap<>());map.put(keys[keys.length-1],value);}
    public void save(File file) throws IOException{
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(),((options().header==null?"":options().header.replaceAll("(?m)^","# ")+"\n")+new Yaml().dump(root)).getBytes("UTF-8"));
    }
    Object get(String path){Object o=root;for(String key:path.split("\\."))o=o instanceof Map?((Map<?,?>)o).get(key):null;return o;}
    List<?> list(String path){Object o=get(path);return o instanceof List?(List<?>)o:new ArrayList<>();}
    static Object keyed(Object o){if(!(o instanceof Map))return o;Map<String,Object> map=new LinkedHashMap<>();((Map<?,?>)o).forEach((k,v)->map.put(k.toString(),keyed(v)));return map;}
}
