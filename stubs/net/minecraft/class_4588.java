/* Stand-in for Minecraft's VertexConsumer (class_4588); the stand-in's only vertex format keeps position, texture and colour. */
package net.minecraft;

import org.joml.Vector3f;

/**
 * Overlay, light and normal calls do nothing here and just return this, whereas Minecraft's vertex
 * consumers write those elements into each vertex.
 */
public interface class_4588 {
    class_4588 method_22912(float x, float y, float z);

    class_4588 method_22913(float u, float v);

    class_4588 method_1336(int red, int green, int blue, int alpha);

    default class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        Vector3f position = pose.method_23761().transformPosition(x, y, z, new Vector3f());
        return method_22912(position.x, position.y, position.z);
    }

    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return method_1336((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255));
    }

    default class_4588 method_22922(int overlay) {
        return this;
    }

    default class_4588 method_60803(int light) {
        return this;
    }

    default class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
        return this;
    }
}
