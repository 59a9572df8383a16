// Bukkit API stand-in.
package org.bukkit.event.inventory;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
public class InventoryClickEvent {
    Inventory inventory;
    HumanEntity whoClicked;
    int slot;
    boolean cancelled;
    /**
     * Takes the inventory directly; Bukkit builds the event from an InventoryView.
     */
    public InventoryClickEvent(Inventory inventory,HumanEntity whoClicked,int slot){this.inventory=inventory;this.whoClicked=whoClicked;this.slot=slot;}
    public Inventory getInventory(){return inventory;}
    public HumanEntity getWhoClicked(){return whoClicked;}
    public int getRawSlot(){return slot;}
    public boolean isCancelled(){return cancelled;}
    public void setCancelled(boolean cancel){cancelled=cancel;}
}
