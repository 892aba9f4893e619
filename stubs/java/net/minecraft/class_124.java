// Stand-in for Minecraft's chat colours.
package net.minecraft;

import java.util.List;

public record class_124(String name) {
	private static final List<String> COLORS = List.of(("black 0 dark_blue AA dark_green AA00 dark_aqua AAAA dark_red AA0000 dark_purple AA00AA gold FFAA00 gray AAAAAA "
			+ "dark_gray 555555 blue 5555FF green 55FF55 aqua 55FFFF red FF5555 light_purple FF55FF yellow FFFF55 white FFFFFF").split(" "));
	public static final class_124 field_1061 = new class_124("red");

	public class_124 {
		// Bold, reset and the other format codes throw here, though Minecraft's formatting enum
		// has them.
		if (COLORS.indexOf(name) % 2 != 0) throw new IllegalArgumentException("Unknown colour: " + name);
	}

	public int method_532() {
		return Integer.parseInt(COLORS.get(COLORS.indexOf(name) + 1), 16);
	}
}
