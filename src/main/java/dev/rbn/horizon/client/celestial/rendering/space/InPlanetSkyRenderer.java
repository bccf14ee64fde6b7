/*
 * Draws the bodies of a star system into the sky as seen from the planet attached to the player's
 * current dimension. updatePlanets walks the given objects and their orbiting bodies and builds,
 * for each object, six cube-face vertex buffers and an optional ring, all rotated by a time-based
 * angle, closing the buffers they replace. render then walks the tree from the star, composing
 * each object's matrix from its parent's, records sky directions, and gathers body, ring and
 * atmosphere draws into lists before issuing a solids pass and then an atmosphere pass. render
 * draws nothing until updatePlanets has filled the mesh map.
 */
package dev.rbn.horizon.client.celestial.rendering.space;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.rbn.horizon.Horizon;
import dev.rbn.horizon.client.celestial.CelestialObject;
import dev.rbn.horizon.client.celestial.Planet;
import dev.rbn.horizon.client.celestial.Star;
import dev.rbn.horizon.client.celestial.StarSystem;
import dev.rbn.horizon.client.celestial.effects.Atmosphere;
import dev.rbn.horizon.client.celestial.effects.Ring;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_12076;
import net.minecraft.class_12137;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_9801;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.jspecify.annotations.NonNull;

/**
 * Renders celestial bodies (planets, stars, and their moons) in the sky.
 */
@Environment(EnvType.CLIENT)
public class InPlanetSkyRenderer {
    /**
     * Fetched once for draw mode field_27382; each draw calls method_68274 with that draw's vertex
     * count.
     */
    private final RenderSystem.class_5590 indexBuffer;
    /**
     * Clamp-to-edge on both axes with nearest filtering for minification and magnification, shared
     * by every texture bound in both passes.
     */
    private final class_12137 sampler;
    /**
     * Filled only by updatePlanetRecursive. An object without an entry still gets a matrix and a
     * sky direction in render, but nothing is drawn for it.
     */
    private final Map<CelestialObject, PlanetMesh> planetMeshes = new HashMap<>();
    /**
     * Cleared and rebuilt by each render call that gets past its early returns; getSkyDirections
     * returns this same map.
     */
    private final Map<CelestialObject, class_243> skyDirections = new HashMap<>();
    /**
     * One texture for every atmosphere shell of every object, bound for all six faces.
     */
    private final GpuTextureView atmosphereTexture;
    private static final class_2960 ATMOSPHERE_ID = Horizon.id("textures/planet/atmosphere.png");

    /**
     * With no depth test and no depth write, draws land in the order they are submitted, each
     * covering what came before, blended with OVERLAY.
     */
    private static final RenderPipeline SOLID_PIPELINE = RenderPipeline.builder(class_10799.field_60125)
            .withLocation("pipeline/celestial_solid")
            .withVertexShader("core/position_tex_color")
            .withFragmentShader("core/position_tex_color")
            .withSampler("Sampler0")
            .withBlend(BlendFunction.OVERLAY)
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382)
            .withDepthWrite(false)
            .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .build();

    /**
     * Configured like SOLID_PIPELINE except for its location, so shells run as their own pipeline
     * in their own pass.
     */
    private static final RenderPipeline ATMOSPHERE_PIPELINE = RenderPipeline.builder(class_10799.field_60125)
            .withLocation("pipeline/celestial_atmosphere")
            .withVertexShader("core/position_tex_color")
            .withFragmentShader("core/position_tex_color")
            .withSampler("Sampler0")
            .withBlend(BlendFunction.OVERLAY)
            .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382)
            .withDepthWrite(false)
            .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
            .build();

    /**
     * Its star is the root of every tree walk, both for drawing and for finding the current
     * planet.
     */
    private final StarSystem starSystem;

    /**
     * Creates a new inplanet sky renderer.
     *
     * @param starSystem the star system to render
     */
    public InPlanetSkyRenderer(StarSystem starSystem) {
        this.starSystem = starSystem;
        this.indexBuffer = RenderSystem.getSequentialBuffer(VertexFormat.class_5596.field_27382);
        this.sampler = RenderSystem.getDevice().createSampler(
                AddressMode.CLAMP_TO_EDGE,
                AddressMode.CLAMP_TO_EDGE,
                FilterMode.NEAREST,
                FilterMode.NEAREST,
                1,
                OptionalDouble.of(1.0)
        );
        // Resolved once here, so every atmosphere draw reuses the same view.
        this.atmosphereTexture = class_310.method_1551().method_1531().method_4619(ATMOSPHERE_ID).method_71659();
    }

    /**
     * Updates planet meshes based on the star system.
     *
     * @param objects   the list of celestial objects
     * @param tickDelta the current tick delta
     */
    public void updatePlanets(List<CelestialObject> objects, float tickDelta) {
        // The seen set is shared across all roots, so an object listed twice or reachable from two
        // roots is rebuilt once per call. tickDelta is unused here; each mesh build reads the
        // current tick delta itself.
        Set<CelestialObject> seen = new HashSet<>();
        for (CelestialObject obj : objects) {
            updatePlanetRecursive(obj, seen);
        }
    }

    /**
     * Returns 0 when field_1687 is null. Otherwise method_75260 is wrapped modulo 1,000,000 before
     * the partial tick is added, so 2,500,000 plus 0.4 gives 500,000.4, keeping the angles built
     * from it small.
     */
    private double getWorldTime(float partialTick) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return 0;
        double time = mc.field_1687.method_75260() % 1000000L;
        return time + partialTick;
    }

    private void updatePlanetRecursive(CelestialObject obj, Set<CelestialObject> seen) {
        // A false result from add means the object was already handled in this call, which also
        // stops cycles in the orbit tree.
        if (!seen.add(obj)) return;
        // The buffers of the mesh this one replaces are closed, so rebuilding does not leak them.
        PlanetMesh old = planetMeshes.put(obj, buildMesh(obj));
        if (old != null) {
            old.buffers().values().forEach(GpuBuffer::close);
            if (old.ringBuffer() != null) old.ringBuffer().close();
        }
        // Children are rebuilt after their parent, depth first.
        for (CelestialObject child : obj.getOrbitingBodies()) {
            updatePlanetRecursive(child, seen);
        }
    }

    /**
     * Each face gets its own GPU buffer, vertex count and texture looked up from
     * obj.texture(face). The ring entries stay null, null and 0 when getRing returns null, which
     * renderSolidRing and collectDrawsRecursive check for.
     */
    private PlanetMesh buildMesh(CelestialObject obj) {
        Map<CelestialObject.PlanetFace, GpuBuffer> buffers = new EnumMap<>(CelestialObject.PlanetFace.class);
        Map<CelestialObject.PlanetFace, Integer> counts = new EnumMap<>(CelestialObject.PlanetFace.class);
        Map<CelestialObject.PlanetFace, GpuTextureView> textures = new EnumMap<>(CelestialObject.PlanetFace.class);

        for (CelestialObject.PlanetFace face : CelestialObject.PlanetFace.values()) {
            class_287 builder = class_289.method_1348().method_60827(VertexFormat.class_5596.field_27382, class_290.field_1575);
            addFace(builder, obj, face);
            class_9801 mesh = builder.method_60800();
            // The supplier names the buffer after the object and face; the built vertex data is
            // copied in at creation.
            buffers.put(face, RenderSystem.getDevice().createBuffer(() -> "PlanetFace_" + obj.name() + "_" + face, GpuBuffer.USAGE_VERTEX | GpuBuffer.USAGE_COPY_DST, mesh.method_60818()));
            counts.put(face, mesh.method_60822().comp_751());
            // The CPU-side mesh is closed only after its data is uploaded and its vertex count
            // read.
            mesh.close();
            textures.put(face, class_310.method_1551().method_1531().method_4619(obj.texture(face)).method_71659());
        }

        GpuBuffer ringBuffer = null;
        int ringCount = 0;
        GpuTextureView ringTexture = null;
        Ring ring = obj.getRing();
        if (ring != null) {
            class_287 builder = class_289.method_1348().method_60827(VertexFormat.class_5596.field_27382, class_290.field_1575);
            addRing(builder, obj, ring);
            class_9801 mesh = builder.method_60800();
            ringBuffer = RenderSystem.getDevice().createBuffer(() -> "PlanetRing_" + obj.name(), GpuBuffer.USAGE_VERTEX | GpuBuffer.USAGE_COPY_DST, mesh.method_60818());
            ringCount = mesh.method_60822().comp_751();
            mesh.close();
            ringTexture = class_310.method_1551().method_1531().method_4619(obj.ringTexture()).method_71659();
        }

        return new PlanetMesh(obj, buffers, counts, textures, ringBuffer, ringCount, ringTexture);
    }

    /**
     * The rotation is applied to the vertices here, at build time, so the ring's orientation
     * changes only when updatePlanets runs again. It uses the same three angles as addFace: with
     * offset 0 and time 0 they are Y 35°, X 120° and Z 112°.
     */
    private void addRing(class_287 builder, CelestialObject obj, Ring ring) {
        Vector3f[] verts = ringVerts(obj, ring);
        float tickDelta = class_310.method_1551().method_61966().method_60637(false);

        // getWorldTime is read again for each axis, so the three calls can see slightly different
        // times.
        Matrix3f rot = new Matrix3f().rotateY((float) Math.toRadians(35 + obj.getOffset() + (getWorldTime(tickDelta) / 5.0)))
                .rotateX((float) Math.toRadians(120 + (getWorldTime(tickDelta) / 100.0)))
                .rotateZ((float) Math.toRadians(112 + (getWorldTime(tickDelta) / 100.0)));

        for (Vector3f v : verts) {
            v.mul(rot);
        }

        // Top surface
        builder.method_22912(verts[0].x, verts[0].y, verts[0].z).method_22913(0, 0).method_1336(255, 255, 255, 255);
        builder.method_22912(verts[1].x, verts[1].y, verts[1].z).method_22913(1, 0).method_1336(255, 255, 255, 255);
        builder.method_22912(verts[2].x, verts[2].y, verts[2].z).method_22913(1, 1).method_1336(255, 255, 255, 255);
        builder.method_22912(verts[3].x, verts[3].y, verts[3].z).method_22913(0, 1).method_1336(255, 255, 255, 255);

        // Bottom surface
        builder.method_22912(verts[4].x, verts[4].y, verts[4].z).method_22913(0, 1).method_1336(255, 255, 255, 255);
        builder.method_22912(verts[5].x, verts[5].y, verts[5].z).method_22913(1, 1).method_1336(255, 255, 255, 255);
        builder.method_22912(verts[6].x, verts[6].y, verts[6].z).method_22913(1, 0).method_1336(255, 255, 255, 255);
        builder.method_22912(verts[7].x, verts[7].y, verts[7].z).method_22913(0, 0).method_1336(255, 255, 255, 255);
    }

    /**
     * The ring is a square of half-width radius × size / 10, so radius 5 and size 30 give 15. Two
     * faces sit 0.02 apart; the bottom one lists its corners in the reverse order, and addRing
     * gives each corner the same UV on both faces.
     */
    private static Vector3f @NonNull [] ringVerts(CelestialObject obj, Ring ring) {
        float planetRadius = (float) obj.getRadius();
        float outer = planetRadius * (float) ring.size() / 10.0f;
        float y = 0.01F;

        return new Vector3f[]{
                new Vector3f(-outer, y, -outer),
                new Vector3f(outer, y, -outer),
                new Vector3f(outer, y, outer),
                new Vector3f(-outer, y, outer),
                new Vector3f(-outer, -y, outer),
                new Vector3f(outer, -y, outer),
                new Vector3f(outer, -y, -outer),
                new Vector3f(-outer, -y, -outer)
        };
    }

    /**
     * Writes one rotated cube face of the object into builder. Stars use their radius as the
     * half-size and other bodies radius / 10, and the moon is then scaled by 70: a moon of radius
     * 2 gives 0.2, then 14.
     */
    private void addFace(class_287 builder, CelestialObject obj, CelestialObject.PlanetFace face) {
        // Only the current planet's first orbiting body gets the moon scale. A planet with no
        // orbiting bodies has no moon.
        boolean isMoon = findCurrentPlanet() != null && findCurrentPlanet().getOrbitingBodies().indexOf(obj) == 0;
        float s = (float) obj.getRadius() / ((obj instanceof Star) ? 1 : 10);
        if (isMoon) {
            s *= 70;
        }

        float tickDelta = class_310.method_1551().method_61966().method_60637(false);
        // The cube is built at the origin; placement in the sky comes later from
        // buildObjectMatrix.
        Vector3f[] v = cubeVerts(s);
        Matrix3f rot = new Matrix3f().rotateY((float) Math.toRadians(35 + obj.getOffset() + (getWorldTime(tickDelta) / 5.0)))
                .rotateX((float) Math.toRadians(120 + (getWorldTime(tickDelta) / 100.0)))
                .rotateZ((float) Math.toRadians(112 + (getWorldTime(tickDelta) / 100.0)));

        for (Vector3f p : v) {
            p.mul(rot);
        }

        // Each face takes the four corners sharing one coordinate: FRONT uses 1, 5, 7 and 3, all
        // with z = +s, and BOTTOM uses 0, 4, 5 and 1, all with y = -s.
        switch (face) {
            case FRONT -> quad(builder, v[1], v[5], v[7], v[3]);
            case BACK -> quad(builder, v[4], v[0], v[2], v[6]);
            case LEFT -> quad(builder, v[0], v[1], v[3], v[2]);
            case RIGHT -> quad(builder, v[5], v[4], v[6], v[7]);
            case TOP -> quad(builder, v[2], v[3], v[7], v[6]);
            case BOTTOM -> quad(builder, v[0], v[4], v[5], v[1]);
        }
    }

    /**
     * Corner index is 4·x + 2·y + z, where a set bit means +s on that axis: index 5 is (s, -s, s).
     */
    private Vector3f[] cubeVerts(float s) {
        return new Vector3f[]{
            new Vector3f(-s, -s, -s), new Vector3f(-s, -s, s), new Vector3f(-s, s, -s),
            new Vector3f(-s, s, s), new Vector3f(s, -s, -s), new Vector3f(s, -s, s),
            new Vector3f(s, s, -s), new Vector3f(s, s, s)
        };
    }

    /**
     * The UVs run (0,0), (1,0), (1,1), (0,1) around the quad with opaque white, so each face shows
     * its whole texture with its colours unchanged.
     */
    private void quad(class_287 builder, Vector3f v0, Vector3f v1, Vector3f v2, Vector3f v3) {
        builder.method_22912(v0.x, v0.y, v0.z).method_22913(0, 0).method_1336(255, 255, 255, 255);
        builder.method_22912(v1.x, v1.y, v1.z).method_22913(1, 0).method_1336(255, 255, 255, 255);
        builder.method_22912(v2.x, v2.y, v2.z).method_22913(1, 1).method_1336(255, 255, 255, 255);
        builder.method_22912(v3.x, v3.y, v3.z).method_22913(0, 1).method_1336(255, 255, 255, 255);
    }

    // Rendering
    /**
     * Renders the planets and their moons in the sky.
     *
     * @param matrices the matrix stack
     * @param state   the world render state
     */
    public void render(class_4587 matrices, class_12076 state) {
        // Before updatePlanets has run nothing is drawn, and skyDirections keeps whatever it held.
        if (planetMeshes.isEmpty()) {
            return;
        }

        class_310 mc = class_310.method_1551();
        float tickDelta = mc.method_61966().method_60637(false);

        GpuTextureView color = mc.method_1522().method_71639();
        GpuTextureView depth = mc.method_1522().method_71640();

        // Both early returns come before the matrix pushes, so no stack is left unbalanced.
        if (color == null) {
            return;
        }

        List<PlanetDraw> planets = new ArrayList<>();
        List<RingDraw> rings = new ArrayList<>();
        List<AtmosphereDraw> atmospheres = new ArrayList<>();

        matrices.method_22903();
    	// Uniform 0.1 scale on the whole sky, undone by the matching pop at the end of render.
    	matrices.method_22905(0.1F, 0.1F, 0.1F);
    	Matrix4fStack mv = RenderSystem.getModelViewStack();
        mv.pushMatrix();
        // The model-view stack is multiplied by the pose from matrices; rootMatrix copies the
        // product, so popping mv later leaves it intact.
        mv.mul(matrices.method_23760().method_23761());
        Matrix4f rootMatrix = new Matrix4f(mv);
        
        // Cleared before the walk so objects no longer reached drop out of the map.
        skyDirections.clear();

        CelestialObject root = starSystem.getStar();
        collectDrawsRecursive(root, rootMatrix, state, tickDelta, planets, rings, atmospheres, false);
        // The current planet's first moon, if it has one, is walked again from the root matrix with
        // moon=true. This places it in the sky rather than around the skipped planet. Its other
        // moons are not drawn.
        Planet currentPlanet = findCurrentPlanet();
        if (currentPlanet != null && !currentPlanet.getOrbitingBodies().isEmpty()) {
            CelestialObject firstMoon = currentPlanet.getOrbitingBodies().getFirst();
            collectDrawsRecursive(firstMoon, rootMatrix, state, tickDelta, planets, rings, atmospheres, true);
        }

        // Popped before the passes run; each draw's full matrix is already stored in its dynamic
        // uniform slice.
        mv.popMatrix();

        // Each body is drawn and then any ring of that same object, found by scanning the whole
        // ring list. With no depth test, a later body covers an earlier one where they overlap.
        try (RenderPass pass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(() -> "Celestial Solids", color, OptionalInt.empty(), depth, OptionalDouble.empty())) {
            pass.setPipeline(SOLID_PIPELINE);
            for (PlanetDraw draw : planets) {
                renderSolidPlanet(pass, draw);
                for (RingDraw ring : rings) {
                    if (ring.obj == draw.obj) renderSolidRing(pass, ring);
                }
            }
        }
        // Runs after every solid, so shells are blended over the bodies and rings.
        try (RenderPass pass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(() -> "Celestial Atmospheres", color, OptionalInt.empty(), depth, OptionalDouble.empty())) {
            pass.setPipeline(ATMOSPHERE_PIPELINE);
            for (AtmosphereDraw atmosphere : atmospheres) {
                renderAtmosphereShell(pass, atmosphere);
            }
        }

        // Matches the push at the top of this method, removing the 0.1 scale.
        matrices.method_22909();
    }
    
    /**
     * Returns the locally calculated sky directions for celestial objects.
     * 
     * @return the map of objects to their normalized sky direction vectors
     */
    public Map<CelestialObject, class_243> getSkyDirections() {
        // The live map is returned; it reflects the most recent render call.
        return skyDirections;
    }

    private void collectDrawsRecursive(CelestialObject obj, Matrix4f parentMatrix, class_12076 state, float tickDelta, List<PlanetDraw> planets, List<RingDraw> rings, List<AtmosphereDraw> atmospheres, boolean moon) {
        // The current planet is skipped together with its whole subtree, because this return comes
        // before the child loop. Its moons are reached only through the extra call in render.
        if (obj.equals(findCurrentPlanet())) return;

        PlanetMesh mesh = planetMeshes.get(obj);
        Matrix4f objectMatrix = buildObjectMatrix(obj, parentMatrix, state, tickDelta, moon);

        // Calculate and store the sky direction
        Vector3f pos = objectMatrix.transformPosition(new Vector3f(0, 0, 0));
        class_243 dir = new class_243(pos.x, pos.y, pos.z).method_1029();
        skyDirections.put(obj, dir);

        if (mesh != null) {
            // Bodies and rings use the object matrix with white colour; only shells carry a tint.
            GpuBufferSlice planetTransform = RenderSystem.getDynamicUniforms().method_71106(objectMatrix, new Vector4f(1, 1, 1, 1), new Vector3f(), new Matrix4f());
            planets.add(new PlanetDraw(mesh, obj, planetTransform, objectMatrix));

            Ring ring = obj.getRing();
            // Needs both the object's current ring and built ring data, since getRing can change
            // after the mesh was built.
            if (ring != null && mesh.ringBuffer() != null && mesh.ringTexture() != null) {
                GpuBufferSlice ringTransform = RenderSystem.getDynamicUniforms().method_71106(objectMatrix, new Vector4f(1, 1, 1, 1), new Vector3f(), new Matrix4f());
                rings.add(new RingDraw(mesh, obj, ringTransform));
            }

            Atmosphere atm = obj.getAtmosphere();
            if (atm != null) {
                // With 4 layers, thickness 0.2, opacity 1 and colorStrength 0.5, layer 1 has scale
                // 1.07, alpha 1.125 and whiteness 0.375, while layer 4 has scale 1.22, alpha 0 and
                // no whitening. A layer count of 0 adds no shells.
                for (int i = 1; i <= atm.layers(); i++) {
                    float t = (float) i / atm.layers();
                    float layerStep = (float) atm.thickness() / atm.layers();
                    float scale = 1.02f + layerStep * i;
                    float alpha = (1.0f - t) * atm.opacityMultiplier() * 1.5f;

                    // The scale is applied after the object matrix, so each shell grows about the
                    // body's own centre.
                    Matrix4f shellMatrix = new Matrix4f(objectMatrix).scale(scale);
                    float cr = atm.color().getRed() / 255.0f;
                    float cg = atm.color().getGreen() / 255.0f;
                    float cb = atm.color().getBlue() / 255.0f;
                    float whiteness = (1.0f - t) * atm.colorStrength();
                    // Each channel moves toward 1 by the whiteness fraction: red 0 with whiteness
                    // 0.375 becomes 0.375.
                    cr += (1.0f - cr) * whiteness;
                    cg += (1.0f - cg) * whiteness;
                    cb += (1.0f - cb) * whiteness;

                    GpuBufferSlice slice = RenderSystem.getDynamicUniforms().method_71106(shellMatrix, new Vector4f(cr, cg, cb, alpha), new Vector3f(), new Matrix4f());
                    atmospheres.add(new AtmosphereDraw(mesh, obj, slice));
                }
            }
        }

        for (CelestialObject child : obj.getOrbitingBodies()) {
            // The moon flag passes down unchanged, so the first moon's own satellites also use
            // moon placement, relative to the moon.
            collectDrawsRecursive(child, objectMatrix, state, tickDelta, planets, rings, atmospheres, moon);
        }
    }

    /**
     * The rotations and translation are in local space, so the object sits on a circle around the
     * parent matrix's origin, and children inherit this matrix through parent × local. field_63091
     * is added as radians. A planet orbit of 600 gives 6000, clamped to 5000.
     */
    private Matrix4f buildObjectMatrix(CelestialObject obj, Matrix4f parentMatrix, class_12076 state, float tickDelta, boolean moon) {
        Matrix4f local = new Matrix4f();

        if (moon) {
        	// Moon placement: Z by field_63091 plus 270°, spin about X at rotation / 50000 per
        	// time unit, then out by orbit × 70 within 0 to 5000.
        	local.rotateZ((float) (state.field_63091 + Math.toRadians(270)))
            	.rotateX((float) (getWorldTime(tickDelta) * (obj.getRotation() / 50000.0)))
            	.translate((float) Math.clamp(obj.getOrbit() * 70, 0, 5000), 0, 0);
        } else if (obj instanceof Star) {
            // Star placement: Z by field_63091 plus 90°, spin at rotation / 500, then out by
            // radius × 20 with no clamp.
            local.rotateZ((float) (state.field_63091 + Math.toRadians(90)))
                .rotateX((float) (getWorldTime(tickDelta) * (obj.getRotation() / 500.0)))
                .translate((float) (obj.getRadius() * 20), 0, 0);
        } else {
            // A fixed 45° Y tilt, then an angle in degrees of offset plus time × rotation / 10
            // about Z.
            local.rotateY((float) Math.toRadians(45))
                .rotateZ((float) Math.toRadians(obj.getOffset() + (getWorldTime(tickDelta) * (obj.getRotation() / 10.0))))
                .translate((float) Math.clamp(obj.getOrbit() * 10, 0, 5000), 0, 0);
        }

        return new Matrix4f(parentMatrix).mul(local);
    }

    /**
     * One transform covers all six faces; each face binds its own texture and buffer and draws the
     * count recorded in buildMesh.
     */
    private void renderSolidPlanet(RenderPass pass, PlanetDraw draw) {
        PlanetMesh mesh = draw.mesh;
        pass.setUniform("DynamicTransforms", draw.transform);
        for (CelestialObject.PlanetFace face : CelestialObject.PlanetFace.values()) {
            pass.bindTexture("Sampler0", mesh.textures.get(face), sampler);
            pass.setVertexBuffer(0, mesh.buffers.get(face));
            pass.setIndexBuffer(indexBuffer.method_68274(mesh.counts.get(face)), indexBuffer.method_31924());
            pass.drawIndexed(0, 0, mesh.counts.get(face), 1);
        }
    }

    private void renderSolidRing(RenderPass pass, RingDraw draw) {
        PlanetMesh mesh = draw.mesh;
        // Returns without drawing when the ring data is absent or its vertex count is 0.
        if (mesh.ringBuffer() == null || mesh.ringTexture() == null || mesh.ringCount() <= 0) {
            return;
        }

        pass.setUniform("DynamicTransforms", draw.transform);
        pass.bindTexture("Sampler0", mesh.ringTexture(), sampler);
        pass.setVertexBuffer(0, mesh.ringBuffer());
        pass.setIndexBuffer(indexBuffer.method_68274(mesh.ringCount()), indexBuffer.method_31924());
        pass.drawIndexed(0, 0, mesh.ringCount(), 1);
    }

    /**
     * Shells reuse the body's face buffers with the single atmosphere texture; tint and alpha come
     * from the slice built per layer.
     */
    private void renderAtmosphereShell(RenderPass pass, AtmosphereDraw draw) {
        pass.setUniform("DynamicTransforms", draw.transform);
        for (CelestialObject.PlanetFace face : CelestialObject.PlanetFace.values()) {
            pass.bindTexture("Sampler0", atmosphereTexture, sampler);
            pass.setVertexBuffer(0, draw.mesh.buffers.get(face));
            pass.setIndexBuffer(indexBuffer.method_68274(draw.mesh.counts.get(face)), indexBuffer.method_31924());
            pass.drawIndexed(0, 0, draw.mesh.counts.get(face), 1);
        }
    }

    /**
     * Finds the {@link Planet} that is attached to the player's current dimension.
     * 
     * @return the current planet, or null if no world is loaded or no planet matches
     */
    @Nullable
    public Planet findCurrentPlanet() {
        // Each call searches the tree again, and this happens once per object visited in
        // collectDrawsRecursive and twice per face built in addFace.
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return null;
        
        class_2960 dimension = mc.field_1687.method_27983().method_29177();
        return findPlanet(starSystem.getStar(), dimension);
    }
    
    /**
     * Depth first, parent before children, so if two planets share a dimension the first met in
     * child order is returned.
     */
    @Nullable
    private Planet findPlanet(CelestialObject object, class_2960 dimension) {
        if (object instanceof Planet planet && dimension.equals(planet.getAttachedDimension())) {
            return planet;
        }
        for (CelestialObject child : object.getOrbitingBodies()) {
            Planet found = findPlanet(child, dimension);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Per-frame record pairing a body's mesh with the uniform slice holding its full matrix.
     */
    @Environment(EnvType.CLIENT)
    private record PlanetDraw(PlanetMesh mesh, CelestialObject obj, GpuBufferSlice transform, Matrix4f planetMatrix) {}

    /**
     * One record per atmosphere layer, each with its own scaled matrix and colour.
     */
    @Environment(EnvType.CLIENT)
    private record AtmosphereDraw(PlanetMesh mesh, CelestialObject obj, GpuBufferSlice transform) {}

    /**
     * obj lets the solids pass draw the ring right after its own body.
     */
    @Environment(EnvType.CLIENT)
    private record RingDraw(PlanetMesh mesh, CelestialObject obj, GpuBufferSlice transform) {}

    /**
     * Holds the GPU buffers for one object; updatePlanetRecursive closes them when a rebuilt mesh
     * takes this one's place.
     */
    @Environment(EnvType.CLIENT)
    private record PlanetMesh(
            CelestialObject obj,
            Map<CelestialObject.PlanetFace, GpuBuffer> buffers,
            Map<CelestialObject.PlanetFace, Integer> counts,
            Map<CelestialObject.PlanetFace, GpuTextureView> textures,
            @Nullable GpuBuffer ringBuffer, /* null when the object has no ring */
            int ringCount,
            @Nullable GpuTextureView ringTexture /* null when the object has no ring */
    ) {}
}
