package net.minecraft;

/** Stand-in for Minecraft's render tick counter (Minecraft is not served here). */
public class class_9779 {
}
