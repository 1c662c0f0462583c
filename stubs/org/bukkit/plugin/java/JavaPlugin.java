// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{

	public File dataFolder;
	Map<String, Object> config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Bukkit getServer(){
		return new Bukkit();
	}

	public Logger getLogger(){
		return Logger.getGlobal();
	}

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		try{
			if(!file.exists()){
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return (path, def) -> String.valueOf(config.getOrDefault(path, def));
	}

	public void reloadConfig(){
		// A missing config.yml throws here, while Bukkit's reloadConfig loads an empty
		// configuration with the jar's defaults.
		try(FileInputStream in = new FileInputStream(dataFolder + "/config.yml")){
			config = new Yaml().load(in);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
