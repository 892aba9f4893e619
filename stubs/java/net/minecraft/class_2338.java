// Stand-in for Minecraft's block position.
package net.minecraft;

/**
 * The record's toString uses brackets, while Minecraft's prints braces.
 */
public record class_2338(int x, int y, int z) {
	public static class_2338 method_49638(class_243 point) {
		return new class_2338((int) Math.floor(point.field_1352), (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350));
	}
}
