package dev.rbn.horizon.client.celestial.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;
import org.joml.Vector4f;

@Environment(EnvType.CLIENT)
public class RenderUtil {

	/**
	 * Writes one quad through the pose. The corners map the whole texture, from (0,0) to (1,1),
	 * and all four share the face normal.
	 */
	public static void quad(class_4588 vertexConsumer, class_4587.class_4665 pose,
			float x1, float y1, float z1, float x2, float y2, float z2,
			float x3, float y3, float z3, float x4, float y4, float z4,
			float nx, float ny, float nz, float r, float g, float b, float a, int overlay, int light) {
		vertex(vertexConsumer, pose, x1, y1, z1, 0, 0, nx, ny, nz, r, g, b, a, overlay, light);
		vertex(vertexConsumer, pose, x2, y2, z2, 1, 0, nx, ny, nz, r, g, b, a, overlay, light);
		vertex(vertexConsumer, pose, x3, y3, z3, 1, 1, nx, ny, nz, r, g, b, a, overlay, light);
		vertex(vertexConsumer, pose, x4, y4, z4, 0, 1, nx, ny, nz, r, g, b, a, overlay, light);
	}

	private static void vertex(class_4588 vertexConsumer, class_4587.class_4665 pose, float x, float y, float z, float u, float v,
			float nx, float ny, float nz, float r, float g, float b, float a, int overlay, int light) {
		vertexConsumer.method_56824(pose, x, y, z)
				.method_22915(r, g, b, a)
				.method_22913(u, v)
				.method_22922(overlay)
				.method_60803(light)
				.method_60831(pose, nx, ny, nz);
	}

	/**
	 * Projects a world point to GUI-scaled screen coordinates through the main camera, or returns
	 * null when the point is behind the camera.
	 */
	@Nullable
	public static Vector2f worldToScreen(class_243 worldPos) {
		class_310 client = class_310.method_1551();
		class_4184 camera = client.field_1773.method_19418();
		class_243 relative = worldPos.method_1020(camera.method_71156());

		// The inverse of the camera rotation turns world space into view space, where forward is -Z.
		Vector3f view = new Vector3f((float) relative.field_1352, (float) relative.field_1351, (float) relative.field_1350)
				.rotate(new Quaternionf(camera.method_23767()).conjugate());
		if (view.z >= 0) return null;

		float fov = client.field_1773.method_3196(camera, client.method_61966().method_60637(true), true);
		Vector4f clip = client.field_1773.method_74751(fov).transform(new Vector4f(view, 1));

		class_1041 window = client.method_22683();
		float x = (clip.x / clip.w + 1) / 2 * window.method_4486();
		float y = (1 - clip.y / clip.w) / 2 * window.method_4502();
		return new Vector2f(x, y);
	}
}
