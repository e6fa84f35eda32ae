/*
 * Runs the plugin end to end: each test joins console lines into System.in, calls Server.main,
 * which enables the plugin, handles the lines and disables it, and then checks the printed output
 * or the saved config.yml. The plugins folder is wiped before every test, so a setting survives
 * only from one run to a later run inside the same test. Player replies are printed as "to NAME:
 * ...", and console replies as plain text with colour codes removed.
 */
package cf.noobinho.jumppad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** The jobs, through the stand-in server as the start drives it. */
public class JumpadTest {
	/**
	 * Relative to the working directory, like the plugins/NAME/config.yml path that
	 * JavaPlugin.init builds.
	 */
	private static final Path PLUGINS = Paths.get("plugins");

	@Before
	public void emptyPlugins() throws IOException {
		if (Files.exists(PLUGINS)) {
			// Reverse order deletes files before the folders that hold them, because File.delete
			// leaves a non-empty folder in place.
			Files.walk(PLUGINS).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	/**
	 * No "stop" line is appended, so the server loop ends at end of input; System.out is restored
	 * in finally even if main throws, while System.in stays replaced.
	 */
	private static String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	private static String config() throws IOException {
		return new String(Files.readAllBytes(PLUGINS.resolve("jumppad/config.yml")), StandardCharsets.UTF_8);
	}

	private static String linesWith(String out, String part) {
		return Arrays.stream(out.split("\n")).filter(line -> line.contains(part)).collect(Collectors.joining("\n"));
	}

	@Test
	public void enableWritesTheDefaultsAndKeepsSavedValues() throws Exception {
		String out = run();
		// The first and last printed lines come from enabling and disabling the plugin.
		assertTrue(out.startsWith("[jumppad] jumppad foi ativado! Versão: 1.0\n"));
		assertTrue(out.endsWith("[jumppad] jumppad foi desativado! Versão: 1.0\n"));
		assertEquals("force: 4\nblock: SPONGE\nmessage: '&aWhoosh!'\nfalldamage: false\n", config());
		// SnakeYAML quotes a string that looks like a number, so the later config check shows the
		// value saved as the text '7' next to the unquoted default 4.
		run("spongejump setforce 7");
		run();
		assertEquals("force: '7'\nblock: SPONGE\nmessage: '&aWhoosh!'\nfalldamage: false\n", config());
	}

	@Test
	public void helpWithNoWordsAndWithHelp() throws Exception {
		// Splitting on the header gives 3 pieces only if it is printed exactly twice: once for the
		// bare command and once for help.
		assertEquals(3, run("spongejump", "spongejump help").split("SPONGE Help").length);
	}

	@Test
	public void infoShowsTheSettings() throws Exception {
		String out = run("spongejump setmessage &cHi", "spongejump info");
		// The &c colour code does not appear in the printed message.
		assertTrue(out.contains("● Jump force: 4\n● Block: SPONGE\n● Message: 'Hi'\n● FallDamage: false\n"));
	}

	@Test
	public void setforceTakesOnlyWholeNumbers() throws Exception {
		// 2.5 is rejected, and setforce with no value is a syntax error, so the saved force stays
		// '3'.
		String out = run("spongejump setforce 3", "spongejump setforce 2.5", "spongejump setforce");
		assertTrue(out.contains("Force set to 3.\n[SpongeJump] Error: '2.5' is not a number without decimals.\n"
				+ "[SpongeJump] Error: Error in command syntax."));
		assertTrue(config().contains("force: '3'"));
	}

	@Test
	public void setblockTakesTheHeldBlockOfAPlayer() throws Exception {
		// A held GOLD_BLOCK is accepted and held AIR is refused; from the console the command gets
		// the must-be-a-player reply.
		String out = run("hold Alex GOLD_BLOCK", "as Alex spongejump setblock", "hold Alex AIR", "as Alex spongejump setblock",
				"spongejump setblock");
		assertTrue(out.contains("to Alex: [SpongeJump] Jump block set to: 'GOLD_BLOCK'.\n"
				+ "to Alex: [SpongeJump] Error: You can not use air as launcher block\n"
				+ "Você precisa ser um jogador para poder usar esse comando.\n"));
		assertTrue(config().contains("block: GOLD_BLOCK"));
	}

	@Test
	public void setmessageJoinsTheWords() throws Exception {
		String out = run("spongejump setmessage &bUp we go", "spongejump setmessage");
		assertTrue(out.contains("Message set to: 'Up we go'.\n[SpongeJump] Error: Error in command syntax."));
		assertTrue(config().contains("message: '&bUp we go'"));
	}

	@Test
	public void setfalldTakesOnlyTrueOrFalse() throws Exception {
		String out = run("spongejump setfalld true", "spongejump setfalld True");
		// The check is case-sensitive: "True" is rejected and only "true" is saved.
		assertTrue(out.contains("FallDamage is now true.\n[SpongeJump] Error: 'True' is not 'true' ou 'false'\n"));
		assertTrue(config().contains("falldamage: 'true'"));
		// A fresh run still reads falldamage from the file that the previous run wrote.
		assertTrue(run("spongejump setfalld false", "spongejump setfalld").contains("Error in command syntax."));
		assertTrue(config().contains("falldamage: 'false'"));
	}

	@Test
	public void unknownSubCommand() throws Exception {
		assertTrue(run("spongejump fly").contains("Error: Unknown sub-command."));
	}

	@Test
	public void tabCompletesSubCommandsAndTrueOrFalse() throws Exception {
		// A trailing space leaves an empty last word, because the server splits with limit -1. So
		// "spongejump " lists the sub-commands, "setfalld " gives true/false, "setforce " and a
		// finished "setfalld true " give null, and "setfalld" with no space still matches the
		// sub-command list.
		String out = run("tab spongejump ", "tab spongejump setfalld ", "tab spongejump setforce ", "tab spongejump setfalld",
				"tab spongejump setfalld true ");
		assertTrue(out.contains("\n[setforce, setblock, setfalld, setmessage]\n[true, false]\nnull\n"
				+ "[setforce, setblock, setfalld, setmessage]\nnull\n"));
	}

	@Test
	public void launcherLaunchesWhoStepsOnIt() throws Exception {
		// Force 3 gives an upward velocity of 1.5. Particles sit at the centre of the sponge's top
		// (0.5, 65.0, 0.5), since Steve stands at y 65 on the block at y 64; Alex on stone gets no
		// output.
		String out = run("spongejump setforce 3", "block 0 64 0 SPONGE", "block 5 64 5 STONE", "move Alex 5 65 5",
				"move Steve 0 65 0");
		assertTrue(out.contains("Steve velocity 0.0, 1.5, 0.0\nSteve hears ENTITY_EVOCATION_ILLAGER_PREPARE_WOLOLO volume 1.0 pitch 2.0\n"
				+ "10 CLOUD particles at 0.5, 65.0, 0.5\n50 FIREWORKS_SPARK particles at 0.5, 65.0, 0.5\nto Steve: Whoosh!\n"));
		assertFalse(out.contains("Alex"));
	}

	@Test
	public void onlyTheFirstFallAfterALaunchIsSparedAndOnlyWithFallDamageOff() throws Exception {
		// Damage is taken on a fall before any launch, cancelled on the first fall after one, and
		// taken again on the next fall. With falldamage true, even the first fall after a launch
		// is taken.
		String out = run("block 0 64 0 SPONGE", "fall Steve", "move Steve 0 65 0", "fall Steve", "fall Steve",
				"spongejump setfalld true", "move Steve 0 65 0", "fall Steve");
		assertEquals("Steve fall damage taken\nSteve fall damage cancelled\nSteve fall damage taken\nSteve fall damage taken",
				linesWith(out, "fall damage"));
	}

	@Test
	public void landingOnOtherGroundEndsTheJump() throws Exception {
		// After Steve lands on stone, only one fall-distance line appears and the later fall is
		// not spared.
		String out = run("block 0 64 0 SPONGE", "block 3 64 3 STONE", "move Steve 0 65 0", "move Steve 0 70 0",
				"move Steve 3 65 3", "fall Steve");
		assertEquals("Steve fall distance 0.0\nSteve fall damage taken", linesWith(out, "Steve fall"));
	}
}
