/* Stand-in for Minecraft's sky rendering (class_9975): draws the vanilla sun and moon, counting each draw. */
package net.minecraft;

import host.Launch;

/**
 * The sun and moon are only printed and counted, and the angles, moon phase, alpha and stars that
 * Minecraft uses are ignored.
 */
public class class_9975 {
    public int sunDraws;
    public int moonDraws;

    public void method_62307(class_4587 poseStack, float sunAngle, float moonAngle, float starAngle, class_12131 moonPhase, float alpha, float starBrightness) {
        poseStack.method_22903();
        method_62303(alpha, poseStack);
        method_62304(moonPhase, alpha, poseStack);
        poseStack.method_22909();
    }

    public void method_62303(float alpha, class_4587 poseStack) {
        sunDraws++;
        Launch.print("vanilla sun drawn");
    }

    public void method_62304(class_12131 moonPhase, float alpha, class_4587 poseStack) {
        moonDraws++;
        Launch.print("vanilla moon drawn");
    }
}
