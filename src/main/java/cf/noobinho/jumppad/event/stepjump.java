/*
 * Launches players who step onto the configured block and can spare them the fall damage that
 * follows. The jumped list of names links the handlers: a launch adds a name, and either a
 * cancelled fall or a landing on other ground removes it. Settings are read from the config on
 * every event.
 */
package cf.noobinho.jumppad.event;

import cf.noobinho.jumppad.jumpad;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class stepjump implements Listener {
	ArrayList<String> jumped = new ArrayList<>();
	private jumpad plugin;
	
	public stepjump(jumpad jumpad) {
		this.plugin = jumpad;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
	Player player = event.getPlayer();
	// Checks the block under the destination, so the launch triggers as the player steps onto the
	// launcher.
	Block block = event.getTo().getBlock().getRelative(BlockFace.DOWN); 
	String blockName = plugin.getConfig().getString("block");

		if (block.getType() == Material.getMaterial(blockName)) {
			String forceSetting = plugin.getConfig().getString("force");
			// Parsed on every launch; setforce only stores text that passes Integer.parseInt.
			int force = Integer.parseInt(forceSetting);
			String message = plugin.getConfig().getString("message");
			// Removes earlier entries for this player so the list holds the name once after the
			// add.
			for (int i = 0; i<=jumped.toString().length(); i++) {
				if (jumped.contains(player.getName())) {
					jumped.remove(player.getName());
				}
				
			}
			jumped.add(player.getName());
			// Force scales a straight-up velocity: a force of 3 gives an upward speed of 1.5.
			player.setVelocity(new Vector(0f, 0.5f, 0f).multiply(force));
			player.playSound(block.getLocation(), Sound.ENTITY_EVOCATION_ILLAGER_PREPARE_WOLOLO, 1f, 2);
			// The offsets of 0.5 and 1 centre the particles on the launcher's top face.
			player.getWorld().spawnParticle(Particle.CLOUD, block.getLocation().getX() + 0.5,block.getLocation().getBlockY() + 1,block.getLocation().getZ() + 0.5, 10, 0.3, 0.3, 0.3, 0);
			player.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, block.getLocation().getX() + 0.5,block.getLocation().getBlockY() + 1,block.getLocation().getZ() + 0.5, 50, 0.3, 0.3, 0.3, 0);
			player.sendMessage(cCode(message));
		}
	}
	
	@EventHandler
	public void onPlayerFall(EntityDamageEvent event) {
		String falld = plugin.getConfig().getString("falldamage");
		if (falld.equalsIgnoreCase("false")) {
			
			if ((event.getEntity() instanceof Player) && (event.getCause() == EntityDamageEvent.DamageCause.FALL)) {
				Player player = (Player) event.getEntity();
				// Only a fall after a launch is cancelled. The name is removed, so later falls
				// deal damage normally.
				if (jumped.contains(player.getName())) {
					jumped.remove(player.getName());
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		String falld = plugin.getConfig().getString("falldamage");
		if (falld.equalsIgnoreCase("false")) {
			Player player = event.getPlayer();
			
			Block block = event.getTo().getBlock().getRelative(BlockFace.DOWN); 
			// Landing on any ground other than the launcher ends the jump
			if ((block.getType()!= Material.AIR)&&(block.getType() != Material.SPONGE)&&!block.getType().name().equals(plugin.getConfig().getString("block"))) {
				// The name is removed and fall distance is reset to 0, so height gained from the
				// launch adds no damage later.
				for (int i = 0; i<=jumped.toString().length(); i++) {
					if (jumped.contains(player.getName())) {
						jumped.remove(player.getName());
						player.setFallDistance(0);
					}	
				}	
			}
		}

		
	}
	
	
	
	
	public String cCode(String message) {
		message = ChatColor.translateAlternateColorCodes('&', message); 
		return message;
	}
}
