/*
 * A Bukkit plugin that serves two commands: a reload command that restarts the plugin with a
 * freshly read config, and a report command that lets a sender name an online player and
 * broadcasts the report to permission holders. Each command call first rebuilds six message
 * strings from the config, turning & into § colour codes and doubled apostrophes into single ones,
 * and puts the prefix in front of the other five. The command name then chooses the branch.
 */
package fr.Calsalio.Report;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Shared between calls but rewritten at the start of every onCommand, so edits to the config
	 * show up after a reload.
	 */
	String Prefix;
	String ReportSent;
	String NotConnected;
	String ReportYourself;
	String ReloadMessage;
	String PermMessage;

	public void onEnable(){
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this, this);
		this.getLogger().info("Enabled");
		// Writes the bundled default config only when no config file exists yet, so existing
		// settings are kept.
		saveDefaultConfig();
	}

	public void onDisable(){
		this.getLogger().info("Disabled");
		saveDefaultConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String Commandlabel, String[] args){

		Prefix = getConfig().getString("Prefix", "&4[&cReport&4]");
		Prefix = Prefix.replace("&", "§");
		// Collapses the doubled apostrophe used to escape quotes in the defaults, e.g. "can''t"
		// becomes "can't".
		Prefix = Prefix.replace("''", "'");
		Prefix = Prefix + " ";

		ReportSent = getConfig().getString("ReportSent", "&cYour report has been sent.");
		ReportSent = ReportSent.replace("&", "§");
		ReportSent = ReportSent.replace("''", "'");
		ReportSent = Prefix + ReportSent;

		NotConnected = getConfig().getString("NotConnected", "&cThis player is not connected.");
		NotConnected = NotConnected.replace("&", "§");
		NotConnected = NotConnected.replace("''", "'");
		NotConnected = Prefix + NotConnected;

		ReportYourself = getConfig().getString("ReportYourself", "&cYou can''t report yourself.");
		ReportYourself = ReportYourself.replace("&", "§");
		ReportYourself = ReportYourself.replace("''", "'");
		ReportYourself = Prefix + ReportYourself;

		ReloadMessage = getConfig().getString("ReloadMessage", "&cReload complete.");
		ReloadMessage = ReloadMessage.replace("&", "§");
		ReloadMessage = ReloadMessage.replace("''", "'");
		ReloadMessage = Prefix + ReloadMessage;

		PermMessage = getConfig().getString("PermMessage", "&cYou don''t have the permission do to this.");
		PermMessage = PermMessage.replace("&", "§");
		PermMessage = PermMessage.replace("''", "'");
		PermMessage = Prefix + PermMessage;

		if (cmd.getName().equalsIgnoreCase("furyreport")){
			if(!sender.hasPermission("fury.report.reload")){
				sender.sendMessage(PermMessage);
			}else{
				// Cancels scheduled tasks, disables, rereads the config, then enables again;
				// onEnable registers the listener anew.
				Bukkit.getScheduler().cancelTasks(this);
				Bukkit.getPluginManager().disablePlugin(this);
				reloadConfig();
				Bukkit.getPluginManager().enablePlugin(this);
				sender.sendMessage(ReloadMessage);
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("report")){

			String joinedArgs = "";
			// Every argument gets a trailing space, so ["Bob","spam"] gives "Bob spam ".
			for (int i = 0; i < args.length; i++) {
			  joinedArgs += args[i] + " ";
			}
			
			final CommandSender p =sender;

			if(p.hasPermission("fury.report.send") == false){
				sender.sendMessage(PermMessage);
			}else{
				if (args.length == 0) {
					p.sendMessage(Prefix + ChatColor.RED + "Usage: " + ChatColor.DARK_RED + "/report " + ChatColor.RED + "<" + ChatColor.DARK_RED + "Player" + ChatColor.RED + "> [" + ChatColor.DARK_RED + "Reason" + ChatColor.RED + "]");
				}else if(!args[0].equalsIgnoreCase(p.getName())){
					// Only an exact name match among online players is found; partial names give
					// null.
					Player target = p.getServer().getPlayerExact(args[0]);
					if (target == null){
						sender.sendMessage(NotConnected);
					}else{
						// The typed name is cut from the front of the joined text,
						// so "Bob spam " becomes " spam ". Only holders of fury.report.receive see
						// the broadcast.
						Bukkit.broadcast(Prefix + ChatColor.GOLD + p.getName() + ChatColor.RED + " has reported " + ChatColor.GOLD + target.getName() + ChatColor.RED
								+ " for" + ChatColor.GOLD + joinedArgs.substring(args[0].length()), "fury.report.receive");
						p.sendMessage(ReportSent);
					}
				}else{
					p.sendMessage(ReportYourself);
				}

			}
			// Returning true stops Bukkit from printing the command's usage text.
			return true;
		}
		// Reached by any other command name, and by a denied reload, which falls through the
		// report check.
		return false;
	}
}
