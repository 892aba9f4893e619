// Stand-in for Minecraft's colour argument.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class class_2177 {
	public static ArgumentType<class_124> method_9276() {
		// An unknown name throws IllegalArgumentException, not Brigadier's CommandSyntaxException.
		return words -> new class_124(words.next());
	}

	public static class_124 method_9277(CommandContext<class_2168> context, String name) {
		return context.getArgument(name, class_124.class);
	}
}
