// Stand-in for Minecraft's server player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
	public class_3222(class_3218 level, GameProfile profile) {
		super(level, profile);
	}

	public void method_6078(class_1282 source) {
		method_16080((class_3218) level, source);
	}

	public void method_16080(class_3218 level, class_1282 source) {
		System.out.println("Dropped " + method_31548());
		method_31548().clear();
	}

	/**
	 * Copies nothing, unlike Minecraft, where this call carries state over from the old player.
	 */
	public void method_14203(class_3222 oldPlayer, boolean alive) {
	}
}
