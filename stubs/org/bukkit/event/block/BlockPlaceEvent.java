// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record BlockPlaceEvent(Block getBlockPlaced, Block getBlockAgainst, Player getPlayer) {
    public Block getBlock() {
        return getBlockPlaced;
    }
}
