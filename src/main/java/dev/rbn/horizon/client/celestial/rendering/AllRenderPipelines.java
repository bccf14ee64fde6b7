/*
 * Defines the pipeline and render-type factory for drawing celestial objects behind the world.
 * BACKGROUND is registered through class_10799.method_67887 from the base snippet
 * class_10799.field_56854. It uses the nodist_entity shaders and two samplers, with no face
 * culling, a less-than depth test, depth writes, translucent blending and an ALPHA_CUTOUT define
 * of 0.1. BEHIND_WORLD_CUTOUT turns a texture identifier into a render type built on BACKGROUND.
 */
package dev.rbn.horizon.client.celestial.rendering;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class AllRenderPipelines {
	public static final RenderPipeline BACKGROUND = class_10799.method_67887(
			RenderPipeline.builder(class_10799.field_56854)
					.withLocation("pipeline/background")
					.withVertexShader("core/nodist_entity")
					.withFragmentShader("core/nodist_entity")
					.withSampler("Sampler0")
					.withSampler("Sampler1")
					.withCull(false)
					.withDepthTestFunction(DepthTestFunction.LESS_DEPTH_TEST)
					.withDepthWrite(true)
					.withBlend(BlendFunction.TRANSLUCENT)
					.withShaderDefine("ALPHA_CUTOUT", 0.1F)
					.build()
	);

	/**
	 * The identifier rl is bound as Sampler0; CelestialRenderer passes each object's name here.
	 */
	public static final Function<class_2960, class_1921> BEHIND_WORLD_CUTOUT = class_156.method_34866(rl -> {
		class_12247 compositeState = class_12247.method_75927(BACKGROUND)
				.method_75934("Sampler0", rl)
				.method_75928()
				.method_75935()
				.method_75936()
				.method_75932(class_12247.class_4750.field_21853)
				.method_75938();

		// Every render type made here has the name behind_world_cutout; they differ only in the
		// bound texture.
		return class_1921.method_75940("behind_world_cutout", compositeState);
	});
}
