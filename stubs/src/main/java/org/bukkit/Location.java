// Stand-in for the Bukkit API: a point in a world and the block it lies in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return new Block(world, (int) Math.floor(x), getBlockY(), (int) Math.floor(z));
	}

	public double getX() {
		return x;
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public double getZ() {
		return z;
	}
}
