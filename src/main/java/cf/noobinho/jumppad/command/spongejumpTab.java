/*
 * Supplies tab completions for /spongejump. While the first word is typed it offers the four
 * setter names, and after setfalld it offers true and false. Suggestions are not filtered by what
 * was typed, and returning null leaves completion to the server default.
 */
package cf.noobinho.jumppad.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class spongejumpTab implements TabCompleter {
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("spongejump")) {
			List<String> tab = new ArrayList<String>();
			if (args.length == 2 && args[0].equalsIgnoreCase("setfalld")) {
				tab.add("true");
				tab.add("false");
				return tab;
			}
			if (args.length < 2) {
				tab.add("setforce");
				tab.add("setblock");
				tab.add("setfalld");
				tab.add("setmessage");
				return tab;
			}
		}
		return null;
	}
}
