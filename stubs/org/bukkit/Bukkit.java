// Stand-in for Bukkit and its server: a console host.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{

	static Map<String, Player> players;
	static JavaPlugin plugin;

	public static void main(String[] args) throws Exception{
		players = new HashMap<>();
		for(String arg : args){
			String[] parts = arg.split("[:,]");
			players.put(parts[0].toLowerCase(), new Player(){
				public String getName(){
					return parts[0];
				}

				public boolean hasPermission(String permission){
					// Only permissions listed for the player hold, while Bukkit would also apply
					// defaults such as those for operators.
					return Arrays.asList(parts).indexOf(permission) > 0;
				}

				public void sendMessage(String message){
					System.out.println(parts[0] + "> " + message);
				}
			});
		}
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", description.get("name"));
		getPluginManager().enablePlugin(plugin);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().split(" ", 2);
			Player player = getPlayerExact(words[0]);
			if(player != null && words.length > 1){
				dispatchCommand(player, words[1]);
			}
		}
	}

	public static PluginManager getPluginManager(){
		return new PluginManager();
	}

	public static PluginManager getScheduler(){
		return new PluginManager();
	}

	public static Player getPlayerExact(String name){
		return players.get(name.toLowerCase());
	}

	public static void broadcast(String message, String permission){
		players.values().stream().filter(player -> player.hasPermission(permission)).forEach(player -> player.sendMessage(message));
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		// Every command line goes to the single plugin's onCommand, unlike Bukkit, which looks the
		// command up among registered commands.
		return plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
