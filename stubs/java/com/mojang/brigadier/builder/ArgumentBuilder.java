// Stand-in for Brigadier's literal and argument builders, also the tree's nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.*;
import java.util.function.*;
import java.util.regex.Pattern;

public class ArgumentBuilder<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<ArgumentBuilder<S>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private ToIntFunction<CommandContext<S>> command;

	public ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		this.command = command;
		return this;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child.type == null ? 0 : children.size(), child);
		return this;
	}

	// Literals are tried before arguments.
	public int run(Scanner words, CommandContext<S> context) {
		if (!words.hasNext()) {
			if (command == null) throw new IllegalArgumentException("Incomplete command");
			return command.applyAsInt(context);
		}
		for (ArgumentBuilder<S> child : children) {
			// Takes the first child that fits and never backtracks, while Brigadier parses every
			// relevant child and keeps the best result.
			if (child.requirement.test(context.getSource()) && (child.type != null || words.hasNext(Pattern.quote(child.name)))) {
				context.arguments().put(child.name, child.type == null ? words.next() : child.type.parse(words));
				return child.run(words, context);
			}
		}
		throw new IllegalArgumentException("Unknown or extra word: " + words.next());
	}
}
