/*
 * Plugin entry point. On enable it registers the jump listener and the /spongejump executor and
 * tab completer, then writes the config file. It logs the plugin name and version on enable and on
 * disable.
 */
package cf.noobinho.jumppad;

import cf.noobinho.jumppad.command.spongejump;
import cf.noobinho.jumppad.command.spongejumpTab;
import cf.noobinho.jumppad.event.stepjump;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class jumpad extends JavaPlugin {	
	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		
		registerEvents();
		registerCommands();
		registerConfig();
		
		logger.info(pdfFile.getName() + " foi ativado! Versão: " + pdfFile.getVersion());

	}
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + " foi desativado! Versão: " + pdfFile.getVersion());
	}
	
	public void registerCommands() {
		// The executor receives this plugin so it can read and save the shared config.
		getCommand("spongejump").setExecutor(new spongejump(this));
		getCommand("spongejump").setTabCompleter(new spongejumpTab());
	}
	
	public void registerEvents() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new stepjump(this), this);
	}
	
	private void registerConfig() {
		// Merges keys from the bundled default config into the loaded one. saveDefaultConfig
		// writes the file only when it is absent, and saveConfig then writes the merged values.
		this.getConfig().options().copyDefaults(true);
		this.getConfig().options().copyHeader(true);
		this.saveDefaultConfig();
		this.saveConfig();
	}
}
