// Stand-in for Minecraft's saved data.
package net.minecraft;

public abstract class class_18 {
	boolean dirty;

	public void method_80() {
		dirty = true;
	}
}
