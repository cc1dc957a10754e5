// Stand-in for Bukkit's Material, with the sound group of each block.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, STONE, DIRT("GRAVEL"), OAK_PLANKS("WOOD"), OAK_STAIRS("WOOD"), CLAY_BALL, SLIME_BALL;

    /**
     * Field only in this stub: SoundGroup builds sound names from it.
     */
    final String sound;

    Material() {
        this("STONE");
    }

    Material(String sound) {
        this.sound = sound;
    }

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
