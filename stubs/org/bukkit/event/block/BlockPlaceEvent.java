// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Not cancellable here, unlike Bukkit's event.
 */
public record BlockPlaceEvent(Block getBlockPlaced, Block getBlockAgainst, ItemStack getItemInHand, Player getPlayer) {
    public Block getBlock() {
        return getBlockPlaced;
    }
}
