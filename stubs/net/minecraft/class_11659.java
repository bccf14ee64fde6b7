/* Stand-in for Minecraft's render command queue (class_11659): takes custom geometry to draw with a render layer. */
package net.minecraft;

public interface class_11659 {
    void method_73483(class_4587 poseStack, class_1921 renderLayer, class_11660 renderer);

    interface class_11660 {
        void render(class_4587.class_4665 pose, class_4588 vertexConsumer);
    }
}
