package net.minecraft;

/** Stand-in for Minecraft's client world (Minecraft is not served here): the host sets one on joining. */
public class class_638 {
}
