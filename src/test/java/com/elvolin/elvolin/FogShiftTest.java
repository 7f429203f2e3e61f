/*
 * Drives the fog mod through the Game host, which loads the mod's entrypoints once, then checks it
 * with single ticks and console-style steps. Before each test, rain is turned off, ticks run until
 * FogManager reports CLEAR, and the clock is set to 5000. The tests cover the fog state cycle and
 * its lengths, the view distance that is set and then restored, the grey HUD overlay, rain
 * clearing the fog, the dawn and dusk windows for natural fog, and the mixin config entry.
 */
package com.elvolin.elvolin;

import static org.junit.jupiter.api.Assertions.*;

import com.elvolin.elvolin.FogManager.FogState;
import host.Game;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_5250;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FogShiftTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @BeforeEach
    void clearFog() {
        Game.step("rain off");
        // Lets any fog left over from the previous test run out; the loop does not end if the
        // state never returns to CLEAR.
        while (FogManager.getState() != FogState.CLEAR)
            Game.tick(1);
        Game.step("time 5000");
    }

    /**
     * Ticks one at a time while the state stays the same and returns the count, so it returns 0
     * when the state is already different.
     */
    static int ticksWhile(FogState state) {
        int ticks = 0;
        for (; FogManager.getState() == state; ticks++)
            Game.tick(1);
        return ticks;
    }

    static int view() {
        return Game.client.field_1690.method_42503().method_41753();
    }

    @Test
    void weatherFogAnswersInGreyAndStartsTheFadeIn() {
        class_2168 player = new class_2168();
        Game.dispatcher.execute("weather fog", player);
        class_5250 answer = (class_5250) player.feedback.get(0);
        assertEquals("Fog weather activated.", answer.text);
        assertEquals(class_124.field_1080, answer.formatting);
        Game.tick(1);
        assertEquals(FogState.FADING_IN, FogManager.getState());
    }

    @Test
    void forcedFogFadesInHoldsThenFadesOutAndGivesTheViewBack() {
        Game.step("/weather fog");
        Game.tick(151);
        // Midway through the fade-in, the view is expected to lie between the clear value of 12
        // and the full-fog value of 3 checked below.
        assertEquals(7, view());
        assertEquals(150, ticksWhile(FogState.FADING_IN));
        assertEquals(3, view());
        // The hold length is not fixed, so only the range of 1200 to 4800 ticks is checked.
        int active = ticksWhile(FogState.ACTIVE);
        assertTrue(active >= 1200 && active <= 4800);
        assertEquals(400, ticksWhile(FogState.FADING_OUT));
        assertEquals(12, view());
        Game.step("/weather fog");
        Game.tick(151);
        var world = Game.client.field_1687;
        // With no world for one tick, the fog is expected to drop straight to CLEAR and restore
        // view 12, even though it is 151 ticks into a fade-in.
        Game.client.field_1687 = null;
        Game.tick(1);
        Game.client.field_1687 = world;
        assertEquals(12, view());
        assertEquals(FogState.CLEAR, FogManager.getState());
    }

    @Test
    void overlayIsGreyAsStrongAsTheFog() {
        Game.step("/weather fog");
        // Uses the tick step rather than Game.tick, because only the step renders the HUD into
        // Game.screen.
        Game.step("tick 151");
        assertEquals(0x37808080, (int) Game.screen.filled);
    }

    @Test
    void rainClearsTheFogWithinSixtyTicks() {
        Game.step("/weather fog");
        Game.tick(400);
        Game.step("rain on");
        // After 400 ticks of fog, sixty ticks of rain should leave CLEAR, view 12 and a fresh
        // screen with no fill.
        Game.step("tick 60");
        assertEquals(FogState.CLEAR, FogManager.getState());
        assertEquals(12, view());
        assertNull(Game.screen.filled);
    }

    @Test
    void naturalFogStartsOnlyAtDawnOrDusk() {
        int starts = 0;
        for (int i = 0; i < 100 * 24000; i++) {
            boolean clear = FogManager.getState() == FogState.CLEAR;
            Game.tick(1);
            long time = Game.client.field_1687.method_8532() % 24000;
            if (clear && FogManager.getState() != FogState.CLEAR) {
                // A start is only allowed within 800 ticks of time 0 (from 23200, wrapping round)
                // or of 12000 (11200 to 12800).
                assertTrue(time >= 23200 || time <= 800 || time >= 11200 && time <= 12800);
                starts++;
            }
        }
        assertTrue(starts > 0);
    }

    @Test
    void fogMixinIsRegisteredForTheClient() throws Exception {
        String config = new String(getClass().getResourceAsStream("/fogshift.mixins.json").readAllBytes());
        // Checked as plain text, so the exact spacing in the JSON matters.
        assertTrue(config.contains("\"package\": \"com.elvolin.elvolin.mixin\"") && config.contains("\"client\": [\"FogMixin\"]"));
        Class.forName("com.elvolin.elvolin.mixin.FogMixin");
    }
}
