// Stand-in for Bukkit's CommandSender; the defaults are the console's.
package org.bukkit.command;

import org.bukkit.Bukkit;

public interface CommandSender{

	default String getName(){
		return "CONSOLE";
	}

	default boolean hasPermission(String permission){
		return true;
	}

	void sendMessage(String message);

	default Bukkit getServer(){
		return new Bukkit();
	}
}
