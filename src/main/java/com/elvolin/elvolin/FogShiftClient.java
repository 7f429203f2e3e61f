/*
 * Connects FogManager to the client. Each end-of-tick may cut fog short and then advances
 * FogManager. Each HUD render draws a grey full-screen rectangle whose alpha follows the current
 * intensity.
 */
package com.elvolin.elvolin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class FogShiftClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Основной тик — двигает FSM, применяет view distance
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With field_1687 null, tick still runs so FogManager can reset itself. With only
            // field_1724 null, the tick is skipped and fog holds its current state.
            if (client.field_1687 == null || client.field_1724 == null) {
                if (client.field_1687 == null)
                    FogManager.tick(client);
                return;
            }

            // Принудительно выключаем при дожде или грозе
            if (FogManager.getState() != FogManager.FogState.CLEAR) {
                // Runs every tick while method_8419 or method_8546 is true. forceStop ignores
                // these calls once its short fade is under way.
                if (client.field_1687.method_8419() || client.field_1687.method_8546()) {
                    FogManager.forceStop(client);
                }
            }

            FogManager.tick(client);
        });

        // Серый туман поверх рендера — Fabric HUD callback
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null)
                return;

            float intensity = FogManager.getIntensity();
            if (intensity <= 0.01f)
                return;

            // Example: intensity 0.5 gives alpha 55 (0x37), so the colour is 0x37808080. Full
            // intensity gives 110.
            int alpha = (int) (intensity * 110); // макс ~43% непрозрачность
            int color = (alpha << 24) | 0x808080; // серый
            context.method_25294(0, 0, context.method_51421(), context.method_51443(), color);
        });
    }
}
