// Stand-in for Bukkit's RayTraceResult.
package org.bukkit.util;

import org.bukkit.block.BlockFace;

public record RayTraceResult(BlockFace getHitBlockFace) {
}
