// Stand-in for Bukkit's PluginManager and scheduler.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{

	public void enablePlugin(JavaPlugin plugin){
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.onDisable();
	}

	// No events or tasks run here.
	public void registerEvents(Listener listener, JavaPlugin plugin){
	}

	public void cancelTasks(JavaPlugin plugin){
	}
}
