// Stand-in for the Bukkit API: whoever sends a command and reads the answers.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
