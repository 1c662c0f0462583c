// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor{

	DARK_RED, RED, GOLD;

	public String toString(){
		return "§" + "4c6".charAt(ordinal());
	}
}
