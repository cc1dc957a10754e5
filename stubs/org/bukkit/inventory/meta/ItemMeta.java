// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    private String displayName = "";
    private List<String> lore = List.of();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * Null throws here, where Bukkit clears the lore.
     */
    public void setLore(List<String> lore) {
        this.lore = List.copyOf(lore);
    }
}
