// Stand-in for Minecraft's dedicated server and its console.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class Main {
	/**
	 * Runs no real server: it reads console lines, handles tp, give, xp, tick, kill and deop
	 * itself, and dispatches everything else.
	 */
	public static void main(String[] args) throws IOException {
		class_3218 level = new class_3218(Path.of(args[0]));
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
		class_3222 player = new class_3222(level, profile);
		class_12099 permission = new class_12099(4);
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
			Scanner words = new Scanner(line);
			try {
				switch (words.next()) {
					case "tp" -> player.pos = new class_243(words.nextInt(), words.nextInt(), words.nextInt());
					case "give" -> player.method_31548().merge(words.next(), words.nextInt(), Integer::sum);
					case "xp" -> {
						int points = words.nextInt();
						player.field_7495 += points;
						player.method_7320(player.method_7272() + points);
						// Level is total/10 and the rest becomes progress, so 25 points gives
						// level 2 and 0.5; Minecraft's level curve is not linear.
						player.field_7520 = player.field_7495 / 10;
						player.field_7510 = player.field_7495 % 10 / 10f;
					}
					case "tick" -> {
						for (int i = words.nextInt(); i > 0; i--, level.time++) {
							ServerTickEvents.START_WORLD_TICK.forEach(listener -> listener.onStartTick(level));
						}
					}
					case "kill" -> {
						class_3222 oldPlayer = player;
						oldPlayer.method_6078(new class_1282());
						player = new class_3222(level, profile);
						player.method_14203(oldPlayer, false);
						System.out.println("Respawned with " + player.method_31548() + ", level " + player.field_7520
								+ ", total " + player.field_7495 + ", progress " + player.field_7510 + ", score " + player.method_7272());
					}
					case "deop" -> permission = new class_12099(0);
					default -> dispatcher.execute(line, new class_2168(player, permission));
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		level.method_17983().save();
	}
}
