// Stand-in for Minecraft's player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 {
	public final class_1937 level;
	public class_243 pos = new class_243(0, 64, 0);
	private final class_1661 inventory = new class_1661();
	public int field_7520, field_7495;
	public float field_7510;
	private int score;

	/**
	 * The profile is dropped here, while Minecraft's player keeps it.
	 */
	public class_1657(class_1937 level, GameProfile profile) {
		this.level = level;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public int method_7272() {
		return score;
	}

	public void method_7320(int score) {
		this.score = score;
	}

	public class_2338 method_24515() {
		return class_2338.method_49638(pos);
	}

	public class_243 method_73189() {
		return pos;
	}
}
