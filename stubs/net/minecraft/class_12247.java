/* Stand-in for Minecraft's render setup (class_12247), built by the calls the mod makes. */
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_12247 {
    public static Builder method_75927(RenderPipeline pipeline) {
        return new Builder();
    }

    public enum class_4750 {
        field_21853
    }

    /**
     * Each setter here ignores its argument and method_75938 returns an empty setup, unlike
     * Minecraft's builder, which records them.
     */
    public static class Builder {
        public Builder method_75934(String sampler, class_2960 texture) {
            return this;
        }

        public Builder method_75928() {
            return this;
        }

        public Builder method_75935() {
            return this;
        }

        public Builder method_75936() {
            return this;
        }

        public Builder method_75932(class_4750 outline) {
            return this;
        }

        public class_12247 method_75938() {
            return new class_12247();
        }
    }
}
