package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/** Stand-in for Fabric API's world render context (not served here): what a frame hands to a world renderer. */
public record WorldRenderContext(class_4587 matrixStack, class_4184 camera, class_4597 consumers) {
}
