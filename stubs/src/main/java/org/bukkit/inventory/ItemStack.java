// Bukkit API stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack {
    Material type;
    String name;
    public ItemStack(Material type){this.type=type;}
    public ItemMeta getItemMeta(){Meta meta=new Meta();meta.name=name;return meta;}
    /**
     * A null meta throws here; Bukkit accepts it and clears the meta.
     */
    public boolean setItemMeta(ItemMeta meta){name=((Meta)meta).name;return true;}
    @Override
    public String toString(){return type+" named "+name;}
    static class Meta implements ItemMeta {
        String name;
        public void setDisplayName(String name){this.name=name;}
    }
}
