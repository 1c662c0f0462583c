/*
 * Drives the Report plugin through the console stub: each test deletes the config, feeds stdin
 * lines of the form player and command, captures stdout, and compares it with color codes and the
 * "[Report] " tag removed.
 */
package fr.Calsalio.Report;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest{

	final File config = new File("plugins/Report/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	String printed() throws Exception{
		return out.toString("UTF-8").replaceAll("§.", "").replace("[Report] ", "");
	}

	void start(String lines) throws Exception{
		config.delete();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Al holds only the send permission, Bo holds receive and reload; main reads stdin to its
		// end before returning.
		Bukkit.main(new String[]{"Al:fury.report.send", "Bo:fury.report.receive,fury.report.reload"});
	}

	@Test
	public void report() throws Exception{
		start("Al report Bo spam\nAl report\nBo report Al\n");
		assertEquals("Bo> Al has reported Bo for spam \nAl> Your report has been sent.\nAl> Usage: /report <Player> [Reason]\n"
				+ "Bo> You don't have the permission do to this.\n", printed());
	}

	@Test
	public void furyreport() throws Exception{
		start("Al furyreport\n");
		// Written after the plugin is enabled, so only Bo's reload applies the '[R]' prefix, which
		// printed keeps.
		Files.write(config.toPath(), "Prefix: '[R]'\n".getBytes());
		Bukkit.dispatchCommand(Bukkit.getPlayerExact("Bo"), "furyreport");
		Bukkit.dispatchCommand(System.out::println, "report Zed");
		assertEquals("Al> You don't have the permission do to this.\nBo> Reload complete.\n[R] This player is not connected.\n", printed());
	}
}
