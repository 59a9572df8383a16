package ezo.phelifar.freedonate;
import org.bukkit.plugin.Plugin;
/** bStats metrics from the bstats-bukkit library, which the jar carries relocated. */
public class bStats extends org.bstats.bukkit.Metrics {
    public bStats(Plugin plugin, int serviceId){super(plugin, serviceId);}
}
