// Stand-in for Minecraft's permission.
package net.minecraft;

public record class_12099(int level) {
	public static final class_12099 field_63210 = new class_12099(2);

	public boolean hasPermission(class_12099 permission) {
		return level >= permission.level;
	}
}
