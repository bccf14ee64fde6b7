package dev.rbn.horizon.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launch;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod run through the stand-in loader and session, with its mixins applied. */
class HorizonSessionTest {
    private static final List<String> BODIES = List.of("sun", "mercury", "venus", "earth", "moon", "mars", "jupiter", "io", "europa", "saturn", "titan", "uranus", "neptune");
    private static final List<String> FACES = List.of("top", "bottom", "front", "back", "left", "right");
    private static List<String> overworld;
    private static List<String> nether;

    @BeforeAll
    static void runSessions() throws Exception {
        overworld = Launch.launch("--time", "1000", "--frames", "2");
        nether = Launch.launch("--dimension", "minecraft:the_nether", "--time", "1000", "--frames", "1");
    }

    @Test
    void loadingCallsTheEntrypointAndAppliesEachClientMixin() {
        assertTrue(overworld.contains("entrypoint client: dev.rbn.horizon.client.HorizonClient.onInitializeClient"));
        assertTrue(overworld.contains("hud element registered: horizon:spyglass_finder"));
        assertTrue(overworld.contains("event handler registered: AFTER_ENTITIES"));
        assertTrue(overworld.contains("world render event AFTER_ENTITIES: 1 handler(s)"));
        for (String applied : List.of("ExampleClientMixin applied to net.minecraft.class_310", "MinecraftMixin applied to net.minecraft.class_310",
                "LevelRendererMixin applied to net.minecraft.class_761", "SkyRendererMixin applied to net.minecraft.class_9975")) {
            assertTrue(overworld.contains("mixin dev.rbn.horizon.client.mixin." + applied), applied);
        }
    }

    @Test
    void joiningBuildsEveryBodyWithATexturePerFaceAndTwoRings() {
        List<String> join = between(overworld, "level ", "tick 1");
        for (String body : BODIES) {
            for (String face : FACES) {
                assertTrue(join.stream().anyMatch(line -> line.startsWith("mesh PlanetFace_horizon:" + body + "_" + face.toUpperCase() + ":")), body + face);
                assertTrue(join.contains("texture horizon:textures/planet/" + body + "/" + face + ".png: 1x1"), body + face);
            }
        }
        assertEquals(List.of("mesh PlanetRing_horizon:saturn", "mesh PlanetRing_horizon:uranus"),
                join.stream().filter(line -> line.startsWith("mesh PlanetRing")).map(line -> line.substring(0, line.indexOf(':', 24))).toList());
    }

    @Test
    void eachTickSpinsTheBodies() {
        String marsFirstTick = first(between(overworld, "tick 1", "frame 1"), "mesh PlanetFace_horizon:mars_TOP");
        String marsSecondTick = first(between(overworld, "tick 2", "frame 2"), "mesh PlanetFace_horizon:mars_TOP");
        assertTrue(!marsFirstTick.equals(marsSecondTick), marsFirstTick);
        // Each rebuild closes the buffers it replaces: 13 bodies of 6 faces and 2 rings stay open.
        assertTrue(overworld.contains("80 GPU buffers open"));
    }

    @Test
    void theSkyPassSkipsTheHomePlanetAndDrawsItsMoonFromTheRoot() {
        List<String> home = new ArrayList<>(BODIES);
        home.remove("earth");
        home.remove("moon");
        home.add("moon");
        assertEquals(home, drawnBodies(between(overworld, "render pass Celestial Solids", "render pass Celestial Atmospheres")));
        assertEquals(BODIES, drawnBodies(between(nether, "render pass Celestial Solids", "render pass Celestial Atmospheres")));
        // The home planet's moon is meshed 70 times larger.
        assertTrue(first(overworld, "mesh PlanetFace_horizon:moon_TOP").contains("(7.2"));
        assertTrue(first(nether, "mesh PlanetFace_horizon:moon_TOP").contains("(0.10"));
        // Rings follow their body's six faces.
        List<String> solids = between(nether, "render pass Celestial Solids", "render pass Celestial Atmospheres");
        int ring = solids.indexOf(first(solids, "  draw PlanetRing_horizon:saturn"));
        assertTrue(solids.get(ring - 1).startsWith("  draw PlanetFace_horizon:saturn_RIGHT"));
    }

    @Test
    void theVanillaSunAndMoonAreNotDrawn() {
        assertTrue(overworld.contains("vanilla sun drawn 0 times, vanilla moon drawn 0 times"));
    }

    @Test
    void theSpyglassNamesTheBodyLookedAt() throws Exception {
        Matcher look = Pattern.compile("yaw (\\S+) pitch (\\S+)").matcher(first(overworld, "  draw PlanetFace_horizon:mars_TOP"));
        assertTrue(look.find());
        List<String> marsGui = gui(Launch.launch("--time", "1000", "--frames", "1", "--spyglass", "--yaw", look.group(1), "--pitch", look.group(2)));
        // "Mars" is 24 pixels wide: the box spans 17 pixels each side of the body's screen point (213.5, 120), 10 pixels under it.
        assertEquals(List.of(
                "gui fill (196.5, 127.0) to (230.5, 142.0) colour #50000000",
                "gui fill (196.5, 127.0) to (230.5, 128.0) colour #FFAF5947",
                "gui fill (196.5, 141.0) to (230.5, 142.0) colour #FFAF5947",
                "gui fill (196.5, 127.0) to (197.5, 142.0) colour #FFAF5947",
                "gui fill (229.5, 127.0) to (230.5, 142.0) colour #FFAF5947",
                "gui text \"Mars\" at (201.5, 130.0) colour #FFAF5947"), marsGui);
        assertEquals(List.of(), gui(Launch.launch("--time", "1000", "--frames", "1", "--yaw", look.group(1), "--pitch", look.group(2))));
        assertEquals(List.of(), gui(Launch.launch("--time", "1000", "--frames", "1", "--spyglass", "--yaw", "0", "--pitch", "0")));
    }

    @Test
    void atmosphereShellsGrowFadeAndWhitenInward() {
        List<String> atmospheres = between(nether, "render pass Celestial Atmospheres", "world render event");
        Pattern shell = Pattern.compile("x6: .* colour \\((\\S+), (\\S+), (\\S+), (\\S+)\\) scale (\\S+) ");
        List<float[]> sun = new ArrayList<>();
        for (String line : atmospheres) {
            Matcher m = shell.matcher(line);
            if (line.startsWith("  draw PlanetFace_horizon:sun_") && m.find()) {
                sun.add(new float[]{Float.parseFloat(m.group(2)), Float.parseFloat(m.group(4)), Float.parseFloat(m.group(5))});
            }
        }
        assertEquals(60, sun.size());
        for (int i = 1; i < sun.size(); i++) {
            assertTrue(sun.get(i)[0] < sun.get(i - 1)[0] && sun.get(i)[1] < sun.get(i - 1)[1] && sun.get(i)[2] > sun.get(i - 1)[2], "shell " + i);
        }
        // The outermost shell has the atmosphere's own colour (255, 150, 0) and no alpha.
        assertEquals(150 / 255f, sun.getLast()[0], 0.001);
        assertEquals(0, sun.getLast()[1], 0.001);
        assertTrue(atmospheres.stream().noneMatch(line -> line.matches("  draw PlanetFace_horizon:(mercury|io|europa)_.*")));
    }

    private static List<String> between(List<String> lines, String from, String to) {
        int start = lines.indexOf(first(lines, from));
        int end = lines.indexOf(first(lines.subList(start, lines.size()), to));
        return lines.subList(start, end);
    }

    private static String first(List<String> lines, String prefix) {
        return lines.stream().filter(line -> line.startsWith(prefix)).findFirst().orElseThrow(() -> new AssertionError(prefix));
    }

    private static List<String> drawnBodies(List<String> pass) {
        return pass.stream().filter(line -> line.contains("_TOP x")).map(line -> line.substring(26, line.indexOf("_TOP"))).toList();
    }

    private static List<String> gui(List<String> lines) {
        return lines.stream().filter(line -> line.startsWith("gui ")).toList();
    }
}
