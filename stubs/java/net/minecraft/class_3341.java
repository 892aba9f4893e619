// Stand-in for Minecraft's block box.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;

public record class_3341(int method_35415, int method_35416, int method_35417, int method_35418, int method_35419, int method_35420) {
	/**
	 * A list of fewer than six numbers throws IndexOutOfBoundsException here, while Minecraft's
	 * codec reports a decode error.
	 */
	public static final Codec<class_3341> field_29325 = Codec.list(Codec.INT).xmap(v -> new class_3341(v.get(0), v.get(1), v.get(2), v.get(3), v.get(4), v.get(5)),
			box -> List.of(box.method_35415, box.method_35416, box.method_35417, box.method_35418, box.method_35419, box.method_35420));

	public static class_3341 method_34390(class_2338 a, class_2338 b) {
		return new class_3341(Math.min(a.x(), b.x()), Math.min(a.y(), b.y()), Math.min(a.z(), b.z()), Math.max(a.x(), b.x()), Math.max(a.y(), b.y()), Math.max(a.z(), b.z()));
	}

	public boolean method_14662(class_2338 pos) {
		return pos.x() >= method_35415 && pos.x() <= method_35418 && pos.y() >= method_35416 && pos.y() <= method_35419 && pos.z() >= method_35417 && pos.z() <= method_35420;
	}
}
