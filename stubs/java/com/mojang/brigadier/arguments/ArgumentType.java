// Stand-in for Brigadier's argument type.
package com.mojang.brigadier.arguments;

import java.util.Scanner;

public interface ArgumentType<T> {
	T parse(Scanner words);
}
