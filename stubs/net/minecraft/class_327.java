/* Stand-in for Minecraft's TextRenderer (class_327): text width at 6 pixels a character, the default font's usual advance. */
package net.minecraft;

public class class_327 {
    public int method_27525(class_5348 text) {
        return 6 * text.getString().length();
    }
}
