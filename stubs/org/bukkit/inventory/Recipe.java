// Stand-in for Bukkit's Recipe.
package org.bukkit.inventory;

public class Recipe {
}
