// Stand-in for Minecraft's command source.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_3222 player, class_12099 method_75037) {
	public class_3218 method_9225() {
		return (class_3218) player.level;
	}

	public class_243 method_9222() {
		return player.pos;
	}

	public void method_9226(Supplier<class_2561> message, boolean broadcast) {
		// Prints and ignores broadcast, while Minecraft can also relay the message to operators.
		System.out.println(message.get());
	}
}
