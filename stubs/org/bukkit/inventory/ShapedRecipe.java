// Stand-in for Bukkit's ShapedRecipe.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe extends Recipe {
    public final Map<Character, Material> ingredients = new HashMap<>();
    private final ItemStack result;
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... rows) {
        shape = rows;
        return this;
    }

    /**
     * Accepts any key, unlike Bukkit, which rejects a key not in the shape.
     */
    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    public String[] getShape() {
        return shape;
    }

    public ItemStack getResult() {
        return result;
    }
}
