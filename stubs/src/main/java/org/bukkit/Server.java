// Stand-in for a Minecraft server and the Bukkit API's Server: enables the plugin that plugin.yml names, then takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, where Server is an interface, this class runs everything from main: it reads
 * console lines until "stop" or end of input and knows extra words such as as, tab, hold, block,
 * move and fall.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));
	private JavaPlugin plugin;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Server server = new Server();
		server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		server.plugin.init(server, description);
		server.plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.console(line.split(" ", -1));
		}
		server.plugin.onDisable();
	}

	private void console(String[] words) throws ReflectiveOperationException {
		switch (words[0]) {
		case "as":
			dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length), false);
			break;
		case "tab":
			dispatch(console, Arrays.copyOfRange(words, 1, words.length), true);
			break;
		case "hold":
			player(words[1]).getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2])));
			break;
		case "block":
			world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Material.valueOf(words[4]));
			break;
		case "move":
			Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			pluginManager.callEvent(new PlayerMoveEvent(player(words[1]), to));
			break;
		case "fall":
			EntityDamageEvent fall = new EntityDamageEvent(player(words[1]), EntityDamageEvent.DamageCause.FALL);
			pluginManager.callEvent(fall);
			System.out.println(words[1] + " fall damage " + (fall.isCancelled() ? "cancelled" : "taken"));
			break;
		default:
			dispatch(console, words, false);
		}
	}

	private void dispatch(CommandSender sender, String[] words, boolean tab) {
		PluginCommand command = plugin.getCommand(words[0]);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (command == null) {
			System.out.println("Unknown command: " + words[0]);
		} else if (tab) {
			System.out.println(command.tabComplete(sender, words[0], args));
		} else {
			// The boolean result is dropped, so a false return shows no usage message, unlike
			// Bukkit.
			command.execute(sender, words[0], args);
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, world));
	}
}
