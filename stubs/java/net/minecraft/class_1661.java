// Stand-in for Minecraft's player inventory.
package net.minecraft;

import java.util.TreeMap;

public class class_1661 extends TreeMap<String, Integer> {
	public void method_7377(class_1661 other) {
		clear();
		putAll(other);
	}
}
