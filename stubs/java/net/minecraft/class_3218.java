// Stand-in for Minecraft's server level.
package net.minecraft;

import java.nio.file.Path;

public class class_3218 extends class_1937 {
	public long time;
	private final class_26 storage;

	public class_3218(Path world) {
		storage = new class_26(world.resolve("data"));
	}

	public long method_75260() {
		return time;
	}

	public class_5321 method_27983() {
		return new class_5321("minecraft:overworld");
	}

	public class_26 method_17983() {
		return storage;
	}

	public int method_14199(class_10339 particle, boolean force, boolean important, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only prints and returns count, while Minecraft sends the particles to players and
		// returns how many players received them.
		System.out.println("particle " + particle + " from " + new class_243(x, y, z));
		return count;
	}
}
