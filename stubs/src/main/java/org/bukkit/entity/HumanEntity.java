// Bukkit API stand-in.
package org.bukkit.entity;
import java.util.UUID;
import org.bukkit.inventory.*;
public interface HumanEntity {
    String getName();
    UUID getUniqueId();
    InventoryView openInventory(Inventory inventory);
    void closeInventory();
}
