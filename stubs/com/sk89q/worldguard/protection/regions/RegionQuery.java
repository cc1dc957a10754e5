// Stand-in for WorldGuard's RegionQuery: a region denies its flags to all who do not bypass.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class RegionQuery {
    private final RegionContainer container;

    RegionQuery(RegionContainer container) {
        this.container = container;
    }

    public boolean testState(Location location, LocalPlayer player, StateFlag... flags) {
        return !container.inRegion(location);
    }
}
