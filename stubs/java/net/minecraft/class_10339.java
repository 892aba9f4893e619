// Stand-in for Minecraft's trail particle.
package net.minecraft;

public record class_10339(class_243 target, int color, int duration) {
}
