// Stand-in for the Bukkit API: a world's block types by position (air where none is set); prints the particles it shows.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	private final Map<String, Material> blocks = new HashMap<>();

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
	}

	/**
	 * Offsets and extra are ignored here.
	 */
	public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		System.out.println(count + " " + particle + " particles at " + x + ", " + y + ", " + z);
	}
}
