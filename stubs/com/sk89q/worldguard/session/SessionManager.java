// Stand-in for WorldGuard's SessionManager: operators bypass regions.
package com.sk89q.worldguard.session;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.LocalPlayer;

public class SessionManager {
    public boolean hasBypass(LocalPlayer player, World world) {
        return player.player().isOp();
    }
}
