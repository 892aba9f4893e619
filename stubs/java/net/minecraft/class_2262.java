// Stand-in for Minecraft's block position argument.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class class_2262 {
	public static ArgumentType<class_2338> method_9698() {
		// Takes plain integers only, while Minecraft also accepts ~ and ^ relative coordinates.
		return words -> new class_2338(words.nextInt(), words.nextInt(), words.nextInt());
	}

	public static class_2338 method_48299(CommandContext<class_2168> context, String name) {
		return context.getArgument(name, class_2338.class);
	}
}
