/*
 * Handles the /spongejump command. The first argument picks a sub-command. Each setter checks its
 * input, writes one config key (force, block, message or falldamage), saves the config and replies
 * with a colour-coded message. The jump listener reads these same keys on every event, so changes
 * apply without a restart. Values are stored as text and parsed only where they are used.
 */
package cf.noobinho.jumppad.command;

import cf.noobinho.jumppad.jumpad;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class spongejump implements CommandExecutor {
	/**
	 * Plugin instance; every settings read and write goes through its config.
	 */
	private jumpad plugin;
	
	public spongejump(jumpad jumpad) {
		this.plugin = jumpad;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// With no arguments the help text is shown. The method always returns true, so Bukkit
		// never prints the plugin.yml usage line.
		if (args.length == 0) {
			sender.sendMessage(help());
		}
		if (args.length > 0) {
			// Sub-command names are lower-cased before matching, so "SetForce" also works, but the
			// values after them are used as typed.
			if (args[0].toLowerCase().equals("info")) {
				sender.sendMessage(info());
			}
			if (args[0].toLowerCase().equals("help")) {
				sender.sendMessage(help());
			}
			if (args[0].toLowerCase().equals("setforce")) {
				if (args.length == 2) {
					// isInt relies on Integer.parseInt, so signed values such as "-2" or "+3"
					// pass, while "2.5" or "abc" fail. The value is saved as the text given.
					if (isInt(args[1])) {
						plugin.getConfig().set("force", args[1]);
						String force = plugin.getConfig().getString("force");
						sender.sendMessage(cCode("&7&l[&6&lSponge&e&lJump&7&l] &9Force set to &e"+ force +"&9."));
						plugin.saveConfig();
					} else {
						sender.sendMessage(cCode("&7&l[&6&lSponge&e&lJump&7&l] &4Error: &c'"+ args[1] +"' is not a number without decimals."));
					}
				} else {
					sender.sendMessage(syntax());
				}
			}
			if (args[0].toLowerCase().equals("setblock")) {
				if (!(sender instanceof Player)) {
					sender.sendMessage("Você precisa ser um jogador para poder usar esse comando.");
				} else {
				Player player = (Player) sender;
			 
				// The launcher is whatever is in the main hand; an empty hand reports AIR and is
				// rejected.
				ItemStack block = player.getInventory().getItemInMainHand();
				if (block.getType()==Material.AIR) {
					sender.sendMessage(cCode("&7&l[&6&lSponge&e&lJump&7&l] &4Error: &cYou can not use air as launcher block"));
				} else {
					// Stores the material's name, which the jump listener turns back into a
					// Material with Material.getMaterial.
					plugin.getConfig().set("block", block.getType().toString().replace("Mateiral.",""));
					plugin.saveConfig();
					sender.sendMessage(cCode("&7&l[&6&lSponge&e&lJump&7&l] &9Jump block set to: &e'"+ block.getType().toString().replace("Mateiral.","") +"&e'&9."));
					}
				}
			}
			if (args[0].toLowerCase().equals("setmessage")) {
				if (args.length >= 2) {
					String newMessage = "";
					// Bukkit splits arguments on spaces, so arguments 1 to the end are rejoined
					// with single spaces; for example "setmessage Up &ahigh" gives "Up &ahigh".
					// Colour codes stay raw in the config and are translated only when shown.
					for (int i = 1; i <= args.length - 1; i++) {
						if (i == 1) {
							newMessage = newMessage + args[i];
						}else {
							newMessage = newMessage + " " + args[i];
						}
					}
					plugin.getConfig().set("message", newMessage);
					plugin.saveConfig();
					sender.sendMessage(cCode("&7&l[&6&lSponge&e&lJump&7&l] &9Message set to: &e'"+ cCode(newMessage) +"&e'&9."));
				} else {
					sender.sendMessage(syntax());
				}
			}
			if (args[0].toLowerCase().equals("setfalld")) {
				if (args.length == 2) {
					// The comparison is case-sensitive, so "TRUE" is refused, while the listener
					// compares against "false" ignoring case.
					if (args[1].equals("true") || args[1].equals("false")) {
						plugin.getConfig().set("falldamage", args[1]);
						plugin.saveConfig();
						sender.sendMessage(cCode("&7&l[&6&lSponge&e&lJump&7&l] &9FallDamage is now &e"+ args[1] +"&9."));
					} else {
						sender.sendMessage(cCode("&7&l[&6&lSponge&e&lJump&7&l] &4Error: &c'"+ args[1] +"' is not 'true' ou 'false'"));
					}
				} else {
					sender.sendMessage(syntax());
				}
			}
			
			// The branches above are separate ifs, not else-if, so this test catches any first
			// word that matched none of them.
			if ((!args[0].toLowerCase().equals("setmessage")&&!args[0].toLowerCase().equals("setblock")&&!args[0].toLowerCase().equals("setforce")&&!args[0].toLowerCase().equals("setfalld"))&&!args[0].toLowerCase().equals("info") && !args[0].toLowerCase().equals("help")) {
				sender.sendMessage(unknown());
			}
		}
		
		return true;
	}
	public String creator() {
		String message = "&e--------- &6&lSPONGE&e&l Jump &e---------\n&6● Criado por&7:&e Author Name\n&6● Webiste&7:&e www.author.example\n&6● Twitter&7:&e @author_handle\n&6● Discord TAG&7:&e @Author#0000\n&e--------- &6&lSPONGE&e&l Jump &e---------";
		message = ChatColor.translateAlternateColorCodes('&', message); 
		return message;
	}
	public String help() {
		String message = "&e---------------- &6&lSPONGE&e&l Help &e-----------------\n&7/spongejump setforce <number without decimals>&8 |&e Defines the launcher force"
				+ "\n&7/spongejump setmessage <string>&8 |&e Sets the message that is sent when the player uses the launcher"
				+ "\n&7/spongejump setfalld <true/false>&8 |&e Defines if the player receives fall damage after using the launcher"
				+ "\n&7/spongejump setblock &8 |&e Use the block that is in your hand as a type of launcher"
				+ "\n&7/spongejump info &8 |&e Show current plugin settings"
				+ "\n&7/spongejump help &8 |&e Show this"
				+ "\n&e-----------------------------------------------";
		message = ChatColor.translateAlternateColorCodes('&', message); 
		return message;
	}
	public String unknown() {
		String message = "&7&l[&6&lSponge&e&lJump&7&l] &4Error: &cUnknown sub-command. To know the available commands use '/spongejump help'";
		message = ChatColor.translateAlternateColorCodes('&', message); 
		return message;
	}
	public String syntax() {
		String message = "&7&l[&6&lSponge&e&lJump&7&l] &4Error: &cError in command syntax. To know the uses of the commands use '/spongejump help'";
		message = ChatColor.translateAlternateColorCodes('&', message); 
		return message;
	}
	public String info() {
		String force = plugin.getConfig().getString("force");
		String block = plugin.getConfig().getString("block");
		String jumpMessage = plugin.getConfig().getString("message");
		String falldamage = plugin.getConfig().getString("falldamage");
		
		String message = "&e--------- &6&lSPONGE&e&l Info &e---------\n&7● Jump force&7:&e "+ force + "\n&7● Block&7:&e "+ block + "\n&7● Message&7:&e '"+ jumpMessage + "'\n&7● FallDamage&7:&e " + falldamage + "\n&e-------------------------------";
		message = ChatColor.translateAlternateColorCodes('&', message); 
		return message;
	}
	/**
	 * Converts & colour codes for display; used for the fixed replies and for the player-supplied
	 * message.
	 */
	public String cCode(String message) {
		message = ChatColor.translateAlternateColorCodes('&', message); 
		return message;
	}
    /**
     * Returns true only when the text parses as a 32-bit int, so values above 2147483647 are
     * refused too.
     */
    static boolean isInt(String s) { 
        try { 
            Integer.parseInt(s); 
        } 
        catch(NumberFormatException er) { 
            return false; 
        } 
        return true; 
    } 
}
