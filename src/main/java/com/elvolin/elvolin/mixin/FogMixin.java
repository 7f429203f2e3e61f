package com.elvolin.elvolin.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Declares no members, so applying it leaves class_758 unchanged.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public class FogMixin {

    // Туман реализован через HudRenderCallback в FogShiftClient
    // view distance управляется в FogManager

}
