/*
 * Draws a celestial object as an opaque white cube through a render collector, using the
 * behind-world cutout render type. submit wraps the draw in a push and pop of the pose stack. The
 * nested Cube emits six quads through RenderUtil.quad, centred on the current pose's origin.
 */
package dev.rbn.horizon.client.celestial.render;

import dev.rbn.horizon.client.celestial.CelestialObject;
import dev.rbn.horizon.client.celestial.rendering.AllRenderPipelines;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;

import org.jspecify.annotations.NonNull;

@Environment(EnvType.CLIENT)
public class CelestialRenderer<T extends CelestialObject> {
	private final T object;

	/**
	 * Protected, so instances come only from subclasses or code in this package.
	 */
	protected CelestialRenderer(T object) {
		this.object = object;
	}

	public void submit(class_4587 poseStack, class_11659 collector) {
		poseStack.method_22903();

		// The object's name becomes the Sampler0 texture, and light 240 is used with white, fully
		// opaque colour. The cube's edge length is the object's radius, so radius 10 gives a cube
		// spanning -5 to 5 on each axis.
		collector.method_73483(poseStack, AllRenderPipelines.BEHIND_WORLD_CUTOUT.apply(object.name()), new Cube(object.getRadius(), 240, class_4608.field_21444, 1, 1, 1, 1));

		poseStack.method_22909();
	}

	@Environment(EnvType.CLIENT)
	private static class Cube implements class_11659.class_11660 {
		private final double size;
		private final int light;
		private final int overlay;
		private final float r;
		private final float g;
		private final float b;
		private final float a;

		public Cube(double size, int light, int overlay, float r, float g, float b, float a) {
			this.size = size;
			this.light = light;
			this.overlay = overlay;
			this.r = r;
			this.g = g;
			this.b = b;
			this.a = a;
		}

		@Override
		public void render(class_4587.@NonNull class_4665 pose, @NonNull class_4588 vertexConsumer) {
			// Half the edge length, so each face lies at plus or minus s; size 10 gives s = 5.
			float s = (float) (size * 0.5);
			// Front
			RenderUtil.quad(vertexConsumer, pose, -s, -s, s, -s, s, s, s, s, s, s, -s, s, 0, 0, 1, r, g, b, a, overlay, light);
			// Back
			RenderUtil.quad(vertexConsumer, pose, s, -s, -s, s, s, -s, -s, s, -s, -s, -s, -s, 0, 0, -1, r, g, b, a, overlay, light);
			// Left
			RenderUtil.quad(vertexConsumer, pose, -s, -s, -s, -s, s, -s, -s, s, s, -s, -s, s, -1, 0, 0, r, g, b, a, overlay, light);
			// Right
			RenderUtil.quad(vertexConsumer, pose, s, -s, s, s, s, s, s, s, -s, s, -s, -s, 1, 0, 0, r, g, b, a, overlay, light);
			// Top
			RenderUtil.quad(vertexConsumer, pose, -s, s, s, -s, s, -s, s, s, -s, s, s, s, 0, 1, 0, r, g, b, a, overlay, light);
			// Bottom
			RenderUtil.quad(vertexConsumer, pose, -s, -s, -s, -s, -s, s, s, -s, s, s, -s, -s, 0, -1, 0, r, g, b, a, overlay, light);
		}
	}
}
