// Stand-in for WorldGuard's RegionContainer: boxes of blocks, each in one world.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldedit.world.World;
import java.util.ArrayList;
import java.util.List;

public class RegionContainer {
    private record Region(World world, int[] corner1, int[] corner2) {
        boolean contains(Location location) {
            double[] at = {location.x(), location.y(), location.z()};
            for (int i = 0; i < 3; i++) {
                double block = Math.floor(at[i]);
                if (block < Math.min(corner1[i], corner2[i]) || block > Math.max(corner1[i], corner2[i])) {
                    return false;
                }
            }
            return world.equals(location.world());
        }
    }

    private final List<Region> regions = new ArrayList<>();

    /**
     * Only this stub has addRegion; WorldGuard adds regions through the RegionManager from
     * get(world).
     */
    public void addRegion(World world, int[] corner1, int[] corner2) {
        regions.add(new Region(world, corner1, corner2));
    }

    public RegionQuery createQuery() {
        return new RegionQuery(this);
    }

    boolean inRegion(Location location) {
        return regions.stream().anyMatch(region -> region.contains(location));
    }
}
