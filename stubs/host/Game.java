// Пример: хост вместо игры и Fabric Loader.
package host;

import com.elvolin.elvolin.FogManager;
import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class Game {
    public static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public static final class_310 client = class_310.method_1551();
    public static class_332 screen;

    public static void start() throws Exception {
        String json = new String(Game.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        Matcher list = Pattern.compile("\"(main|client)\"\\s*:\\s*\\[([^]]*)]").matcher(json);
        // Entrypoints run in the order their lists appear in fabric.mod.json, whereas Fabric
        // Loader runs every main entrypoint before any client one.
        while (list.find())
            for (Matcher name = Pattern.compile("\"(.+?)\"").matcher(list.group(2)); name.find(); ) {
                Object entrypoint = Class.forName(name.group(1)).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer mod)
                    mod.onInitialize();
                else
                    ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        // Fires command registration once at start with a null environment, where the game fires
        // it when its command manager is created.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {}, null);
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            if (client.field_1687 != null)
                client.field_1687.time++;
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    public static void step(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "time" -> client.field_1687.time = Long.parseLong(words[1]);
            case "rain" -> client.field_1687.raining = words[1].equals("on");
            case "thunder" -> client.field_1687.thundering = words[1].equals("on");
            case "tick" -> {
                tick(Integer.parseInt(words[1]));
                screen = new class_332();
                HudRenderCallback.EVENT.invoker().onHudRender(screen, new class_9779() {});
                System.out.printf("fog %s intensity %.3f view %d overlay %s%n", FogManager.getState(), FogManager.getIntensity(),
                        client.field_1690.method_42503().method_41753(), screen.filled == null ? "none" : String.format("%08x", screen.filled));
            }
            default -> {
                class_2168 player = new class_2168();
                try {
                    dispatcher.execute(line.replaceFirst("^/", ""), player);
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
                player.feedback.forEach(System.out::println);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); )
            step(in.nextLine().trim());
    }
}
