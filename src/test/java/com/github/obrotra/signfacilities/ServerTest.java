package com.github.obrotra.signfacilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in on the stand-in server as it starts a jar (by plugin.yml), and types commands.
 */
abstract class ServerTest {
	@TempDir
	File plugins;
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins, new PrintStream(output, true));
		server.load(new File("target/classes"));
	}

	/** Types the commands and returns what the server printed for them. */
	String run(String... commands) {
		output.reset();
		for (String command : commands)
			server.command(command);
		return output.toString();
	}

	String look() {
		return run("look 0 64 0").trim();
	}

	/** What the hand holds, as inv prints it. */
	String hand() {
		return run("inv").lines().findFirst().get();
	}
}
