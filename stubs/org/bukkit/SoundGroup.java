// Stand-in for Bukkit's SoundGroup.
package org.bukkit;

public class SoundGroup {
    private final String group;

    public SoundGroup(Material material) {
        group = material.sound;
    }

    public Sound getPlaceSound() {
        // Throws where Bukkit returns a sound.
        return Sound.valueOf("BLOCK_" + group + "_PLACE");
    }

    public Sound getBreakSound() {
        return Sound.valueOf("BLOCK_" + group + "_BREAK");
    }
}
