/* Stand-in for Minecraft's Text (class_2561): translatable text. */
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
