// Stand-in for Bukkit's PlayerInventory: 36 slots, the first one held in the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItemInMainHand() {
        return isEmpty(0) ? new ItemStack(Material.AIR) : slots[0];
    }

    /**
     * Never merges like stacks or reports leftovers, unlike Bukkit.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (isEmpty(i)) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    private boolean isEmpty(int slot) {
        return slots[slot] == null || slots[slot].getAmount() <= 0 || slots[slot].getType() == Material.AIR;
    }
}
