// Stand-in for WorldGuard's Flags.
package com.sk89q.worldguard.protection.flags;

public class Flags {
    public static final StateFlag BUILD = new StateFlag("build");
}
