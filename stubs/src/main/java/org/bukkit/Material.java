// Stand-in for the Bukkit API: the block and item types, by name.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, SPONGE, GOLD_BLOCK;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
