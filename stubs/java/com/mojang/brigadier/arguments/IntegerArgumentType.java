// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.Scanner;

public class IntegerArgumentType {
	public static ArgumentType<Integer> integer() {
		// Returns a lambda, unlike Brigadier, which returns an IntegerArgumentType.
		return Scanner::nextInt;
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return context.getArgument(name, Integer.class);
	}
}
