/*
 * Registers a shaped crafting recipe, keyed "ghostblock" under the given plugin, that yields one
 * ghost block item.
 */
package fr.torbelia.ghostblock.mics;

import fr.torbelia.ghostblock.commands.giveGhost;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;

public class customCraft {
    public static void customCraft(Plugin plugin) {
        NamespacedKey nsKey = new NamespacedKey(plugin, "ghostblock");
        ShapedRecipe recipe = new ShapedRecipe(nsKey, giveGhost.ghoststack(1));
        // Stone in the four corners, clay balls on the four edges and a slime ball in the centre
        // of a 3x3 grid.
        recipe.shape("ABA", "BCB", "ABA");
        recipe.setIngredient('A', Material.STONE);
        recipe.setIngredient('B', Material.CLAY_BALL);
        recipe.setIngredient('C', Material.SLIME_BALL);
        Bukkit.addRecipe(recipe);
    }
}
