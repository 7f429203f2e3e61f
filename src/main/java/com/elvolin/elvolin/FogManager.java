/*
 * Runs a client-side fog cycle through four states: clear, fading in, active and fading out. Each
 * tick call counts down a shared timer and interpolates intensity between 0 and 1. All state is
 * static and shared. tick consumes FogShiftMod.forceActivate, forceStop can cut a cycle short, and
 * getIntensity lets the HUD overlay read the current value. startFog saves the value from
 * method_41753, applyFog lowers it toward 3 as intensity rises, and restoreViewDistance writes it
 * back once and then forgets it.
 */
package com.elvolin.elvolin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class FogManager {

    @Environment(EnvType.CLIENT)
    public enum FogState {
        CLEAR,
        FADING_IN,
        ACTIVE,
        FADING_OUT
    }

    private static FogState state = FogState.CLEAR;

    /**
     * Интенсивность тумана 0.0 → 1.0
     */
    private static float intensity = 0.0f;

    // ── Таймеры (в тиках) ──────────────────────────────────
    private static int stateTimer = 0;

    /**
     * The ACTIVE length is ACTIVE_MIN_TICKS plus rand of the gap, which gives 1200 to 4799 ticks,
     * because rand stays below its bound.
     */
    private static final int FADE_IN_TICKS = 300;   // 15 сек
    private static final int ACTIVE_MIN_TICKS = 1200;  // 60 сек
    private static final int ACTIVE_MAX_TICKS = 4800;  // 240 сек
    private static final int FADE_OUT_TICKS = 400;   // 20 сек

    // ── Временные окна ─────────────────────────────────────
    private static final int DAWN_START = 23200;
    /**
     * The dawn window wraps past the 24000-tick day boundary: times 23200 to 23999 and 0 to 800
     * both count, which is why tryNaturalTrigger tests it with an OR.
     */
    private static final int DAWN_END = 800;
    private static final int DUSK_START = 11200;
    private static final int DUSK_END = 12800;

    /**
     * Both windows share this flag. Once a roll happens, no further roll occurs until the day
     * number changes or a cycle finishes fading out.
     */
    private static boolean triggeredThisWindow = false;
    /**
     * -1 differs from any day computed from a non-negative time, so the first check records the
     * day.
     */
    private static long lastDayChecked = -1;

    // ── Дистанция прорисовки ────────────────────────────────
    private static int originalViewDistance = -1;
    private static final int FOG_VIEW_DISTANCE = 3; // короткая дистанция = туман

    // ────────────────────────────────────────────────────────

    public static void tick(class_310 client) {
        // With either field null, fog drops to CLEAR at once without any fade.
        if (client.field_1687 == null || client.field_1690 == null) {
            restoreViewDistance(client);
            state = FogState.CLEAR;
            return;
        }

        // ── Форс через /weather fog ─────────────────────────
        if (FogShiftMod.forceActivate && state == FogState.CLEAR) {
            // The flag is consumed only from CLEAR. If a cycle is running, it stays set and starts
            // a new cycle on the first tick after the state returns to CLEAR.
            FogShiftMod.forceActivate = false;
            startFog(client);
            // Returning skips this tick's countdown, so the full 300-tick fade-in starts on the
            // next tick.
            return;
        }

        // ── Таймер состояния ────────────────────────────────
        if (stateTimer > 0)
            stateTimer--;

        // The timer is decremented before the switch, so each state's expiry check sees the value
        // already reduced this tick.
        switch (state) {

            case CLEAR -> {
                intensity = 0f;
                tryNaturalTrigger(client);
            }

            case FADING_IN -> {
                // stateTimer идёт 300→0, прогресс = 1 - timer/FADE_IN
                intensity = clamp(1f - (float) stateTimer / FADE_IN_TICKS);
                // Example: with stateTimer at 150, intensity is 1 - 150/300 = 0.5.
                applyFog(client);
                if (stateTimer <= 0) {
                    state = FogState.ACTIVE;
                    stateTimer = ACTIVE_MIN_TICKS + rand(ACTIVE_MAX_TICKS - ACTIVE_MIN_TICKS);
                    intensity = 1f;
                    applyFog(client);
                }
            }

            case ACTIVE -> {
                intensity = 1f;
                applyFog(client);
                if (stateTimer <= 0) {
                    state = FogState.FADING_OUT;
                    stateTimer = FADE_OUT_TICKS;
                }
            }

            case FADING_OUT -> {
                // Example: with stateTimer at 200 of 400, intensity is 0.5, and it reaches 0 as
                // the timer runs out.
                intensity = clamp((float) stateTimer / FADE_OUT_TICKS);
                applyFog(client);
                if (stateTimer <= 0) {
                    state = FogState.CLEAR;
                    intensity = 0f;
                    stateTimer = 0;
                    // Clearing the flag allows another natural roll on the same day if the time is
                    // still inside a window.
                    triggeredThisWindow = false;
                    restoreViewDistance(client);
                }
            }
        }
    }

    private static void applyFog(class_310 client) {
        // Nothing changes until startFog has saved a value.
        if (originalViewDistance < 0)
            return;
        // This is a linear mix. With a saved 12 and intensity 0.5, 12*0.5 + 3*0.5 = 7.5, which
        // truncates to 7. Math.max keeps the result at 3 or more, even when the saved value is
        // smaller.
        int viewDist = Math.max(FOG_VIEW_DISTANCE,
                (int) (originalViewDistance * (1f - intensity) + FOG_VIEW_DISTANCE * intensity));
        client.field_1690.method_42503().method_41748(viewDist);
    }

    private static void restoreViewDistance(class_310 client) {
        if (originalViewDistance >= 0) {
            client.field_1690.method_42503().method_41748(originalViewDistance);
            // Resetting to -1 makes repeated calls write nothing and stops applyFog until startFog
            // saves a value again.
            originalViewDistance = -1;
        }
    }

    /** Принудительное выключение тумана (дождь/гроза) */
    public static void forceStop(class_310 client) {
        // Because && binds tighter than ||, this returns when clear, or when already fading out
        // with 60 or fewer ticks left. Repeated calls during rain therefore don't restart the
        // short fade, while a longer fade-out is cut to 60.
        if (state == FogState.CLEAR || state == FogState.FADING_OUT && stateTimer <= 60)
            return;
        // Плавно убираем за 60 тиков (3 сек)
        state = FogState.FADING_OUT;
        stateTimer = 60;
        intensity = 1f;
    }

    private static void startFog(class_310 client) {
        // Saved before fading starts. Both applyFog and restoreViewDistance act only while this is
        // non-negative.
        originalViewDistance = client.field_1690.method_42503().method_41753();
        state = FogState.FADING_IN;
        stateTimer = FADE_IN_TICKS;
        intensity = 0f;
    }

    private static void tryNaturalTrigger(class_310 client) {
        // Safety net
        if (client.field_1687 == null)
            return;

        // Example: a time of 47500 gives 23500, which is inside the dawn window, while 35000 gives
        // 11000, which is outside both windows.
        long time = client.field_1687.method_8532() % 24000L;
        boolean inWindow = (time >= DAWN_START || time <= DAWN_END)
                || (time >= DUSK_START && time <= DUSK_END);

        long day = client.field_1687.method_8532() / 24000L;
        if (day != lastDayChecked) {
            triggeredThisWindow = false;
            lastDayChecked = day;
        }

        // Each day's first tick inside a window has a 15% chance. On a miss the flag stays set, so
        // the rest of that day gets no roll.
        if (inWindow && !triggeredThisWindow) {
            triggeredThisWindow = true;
            if (Math.random() < 0.15)
                startFog(client);
        }
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private static int rand(int max) {
        // Truncation gives 0 to max-1 for a positive max.
        return (int) (Math.random() * max);
    }

    /**
     * Read on every HUD render to set the overlay alpha.
     */
    public static float getIntensity() {
        return intensity;
    }

    public static FogState getState() {
        return state;
    }
}
