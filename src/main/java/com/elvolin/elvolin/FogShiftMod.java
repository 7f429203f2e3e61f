/*
 * Registers a "weather fog" command that only raises static flags and sends feedback. FogManager
 * consumes forceActivate on a client tick while fog is clear. Declaring the flags volatile makes
 * the command's writes visible to whichever thread runs FogManager.tick.
 */
package com.elvolin.elvolin;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class FogShiftMod implements ModInitializer {

    /** Выставляется командой /weather fog — FogManager читает и сбрасывает */
    public static volatile boolean forceActivate = false;
    public static volatile boolean forceClear = false;

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("weather")
                        .then(class_2170.method_9247("fog")
                                .executes(ctx -> {
                                    forceActivate = true;
                                    forceClear = false;
                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43470("Fog weather activated.")
                                                    .method_27692(class_124.field_1080),
                                            true);
                                    // Brigadier treats the returned int as the command result, and
                                    // 1 reports one successful execution.
                                    return 1;
                                }))));
    }
}
