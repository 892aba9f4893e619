// Stand-in for Minecraft's level.
package net.minecraft;

public abstract class class_1937 {
}
