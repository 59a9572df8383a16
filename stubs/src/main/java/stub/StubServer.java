// Stand-in for a Bukkit server: enables the jars in plugins/, then reads join, as, click and console lines.
package stub;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class StubServer implements Server, PluginManager, ConsoleCommandSender {
    File folder;
    PrintStream out;
    List<String> others;
    Map<String,Human> players=new LinkedHashMap<>();
    Map<String,PluginCommand> commands=new HashMap<>();
    Map<Listener,Plugin> listeners=new HashMap<>();
    public StubServer(File folder,PrintStream out,String... others){this.folder=folder;this.out=out;this.others=Arrays.asList(others);Bukkit.setServer(this);}
    public static void main(String[] args) throws Exception{
        StubServer server=new StubServer(new File("plugins"),System.out,args);
        for(File jar:server.folder.listFiles((dir,name)->name.endsWith(".jar")))server.load(jar);
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }
    public void load(File path) throws Exception{
        ClassLoader loader=new URLClassLoader(new URL[]{path.toURI().toURL()},getClass().getClassLoader());
        Map<String,Object> description=new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin=(JavaPlugin)loader.loadClass((String)description.get("main")).newInstance();
        plugin.init(new File(folder,(String)description.get("name")));
        for(Object name:((Map<?,?>)description.get("commands")).keySet())commands.put((String)name,new PluginCommand(plugin));
        plugin.setEnabled(true);
    }
    public void run(BufferedReader in) throws Exception{
        for(String line;(line=in.readLine())!=null;){
            String[] words=line.split(" ",3);
            Human player=words.length>1?players.get(words[1]):null;
            if(words[0].equals("join"))players.put(words[1],new Human(words[1]));
            else if(words[0].equals("as"))dispatchCommand(player,words[2]);
            else if(words[0].equals("click")){
                InventoryClickEvent event=new InventoryClickEvent(player.open,player,Integer.parseInt(words[2]));
                // Every @EventHandler method of each listener gets the click event, whatever its
                // parameter type, and none runs with no menu open; Bukkit calls only handlers
                // whose parameter matches the event.
                if(player.open!=null)for(Map.Entry<Listener,Plugin> listener:listeners.entrySet())for(Method method:listener.getKey().getClass().getMethods())
                    if(listener.getValue().isEnabled()&&method.isAnnotationPresent(EventHandler.class))method.invoke(listener.getKey(),event);
                out.println(player.name+" click cancelled: "+event.isCancelled());
            }else dispatchCommand(this,line);
        }
    }
    public Collection<? extends Player> getOnlinePlayers(){return players.values();}
    public boolean dispatchCommand(CommandSender sender,String commandLine){
        String[] words=commandLine.split(" ");
        PluginCommand command=commands.get(words[0]);
        // Unknown commands are echoed after "> " and give false; a Bukkit server tells the sender
        // the command is unknown.
        if(command==null)out.println("> "+commandLine);
        return command!=null&&command.execute(sender,words[0],Arrays.copyOfRange(words,1,words.length));
    }
    public ConsoleCommandSender getConsoleSender(){return this;}
    public PluginManager getPluginManager(){return this;}
    public PluginCommand getPluginCommand(String name){return commands.get(name);}
    /**
     * Owner and size are ignored; Bukkit uses both.
     */
    public Inventory createInventory(InventoryHolder owner,int size,String title){return new Menu(title);}
    /**
     * Answers from the names given to the constructor, not from loaded plugins as Bukkit does.
     */
    public boolean isPluginEnabled(String name){return others.contains(name);}
    public void disablePlugin(Plugin plugin){((JavaPlugin)plugin).setEnabled(false);out.println(plugin.getDataFolder().getName()+" disabled");}
    public void registerEvents(Listener listener,Plugin plugin){listeners.put(listener,plugin);}
    public void sendMessage(String message){out.println("CONSOLE is told: "+message);}
    public String getName(){return "CONSOLE";}
    class Human implements Player {
        String name;
        Inventory open;
        Human(String name){this.name=name;}
        public String getName(){return name;}
        public UUID getUniqueId(){return UUID.nameUUIDFromBytes(name.getBytes());}
        public void sendMessage(String message){out.println(name+" is told: "+message);}
        /**
         * Returns null where Bukkit returns the opened view.
         */
        public InventoryView openInventory(Inventory inventory){open=inventory;out.println(name+" opens "+open);return null;}
        public void closeInventory(){open=null;out.println(name+" closes the inventory");}
    }
    static class Menu extends TreeMap<Integer,ItemStack> implements Inventory {
        String title;
        Menu(String title){this.title=title;}
        public void setItem(int index,ItemStack item){put(index,item);}
        @Override
        public String toString(){return title+" "+super.toString();}
    }
}
