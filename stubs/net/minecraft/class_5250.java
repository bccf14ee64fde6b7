/* Stand-in for Minecraft's MutableText (class_5250): a translation key, read through the language. */
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return class_2477.translate(key);
    }
}
