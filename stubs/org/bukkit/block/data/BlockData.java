// Stand-in for Bukkit's BlockData: a material and its state, such as [facing=north].
package org.bukkit.block.data;

import java.util.Locale;
import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.SoundGroup;

public class BlockData {
    private final Material material;
    private final String state;

    public BlockData(Material material, String state) {
        this.material = Objects.requireNonNull(material, "material");
        this.state = state;
    }

    public Material getMaterial() {
        return material;
    }

    public String getAsString() {
        return "minecraft:" + material.name().toLowerCase(Locale.ROOT) + state;
    }

    public SoundGroup getSoundGroup() {
        return new SoundGroup(material);
    }

    /**
     * Bukkit's toString wraps the state in a class name; this one returns getAsString.
     */
    @Override
    public String toString() {
        return getAsString();
    }
}
