// Stand-in for Minecraft's point in space.
package net.minecraft;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public double method_1022(class_243 other) {
		return Math.hypot(Math.hypot(field_1352 - other.field_1352, field_1351 - other.field_1351), field_1350 - other.field_1350);
	}

	@Override
	public String toString() {
		return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
	}
}
