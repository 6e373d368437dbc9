/*
 * Checks what the discord program prints for a process ID: in this JVM for this live process with
 * lines on standard input, and in a child JVM for a process that has already exited.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class discordTest {
	// Runs the program on a process ID and input, and returns what it printed
	private static String run(long pid, String input) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			discord.main(new String[] {String.valueOf(pid)});
		} finally {
			// Restored even when main throws, so later test output is not captured.
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test(timeout = 10000)
	public void showsEachLineUntilKill() {
		String printed = run(ProcessHandle.current().pid(), "first\nsecond\nkill\nlast\n");
		// (?s) lets .* cross line breaks, so the four texts need only appear in this order.
		assertTrue(printed, printed.matches("(?s).*Startmenu.*fsm_icon_512x.*first.*second.*"));
		assertFalse(printed, printed.contains("last"));
	}

	@Test(timeout = 10000)
	public void stopsOnceTheProcessHasEnded() throws Exception {
		Process ended = new ProcessBuilder("true").start();
		ended.waitFor();
		// Started as the game starts it, with its input left open
		Process helper = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), "discord", String.valueOf(ended.pid())).start();
		// readAllBytes waits until the helper closes its output, so a helper that never exits runs
		// into the timeout.
		assertTrue(new String(helper.getInputStream().readAllBytes()).contains("Startmenu"));
	}
}
