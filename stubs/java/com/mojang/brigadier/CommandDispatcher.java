// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.*;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String line, S source) {
		// Bad input throws IllegalArgumentException here, not Brigadier's checked
		// CommandSyntaxException.
		return root.run(new Scanner(line), new CommandContext<>(source, new HashMap<>()));
	}
}
