// Stand-in for the Bukkit API: a player; prints what a server would show or do to them.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Player interface, this class only prints messages, velocity, sounds and fall
 * distance.
 */
public class Player implements CommandSender, Entity {
	private final String name;
	private final World world;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + ChatColor.stripColor(message));
	}

	public void setVelocity(Vector velocity) {
		System.out.println(name + " velocity " + velocity);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound + " volume " + volume + " pitch " + pitch);
	}

	public void setFallDistance(float distance) {
		System.out.println(name + " fall distance " + distance);
	}
}
