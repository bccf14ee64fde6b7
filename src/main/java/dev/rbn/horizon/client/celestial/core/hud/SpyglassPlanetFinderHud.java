/*
 * Draws a name label under the celestial object the player is looking at, but only while the
 * player is using an item of type class_5538. Each frame it finds that object through SkyHelper,
 * gets its sky position, and projects the position to screen space with RenderUtil. It then moves
 * the pose to that point and draws a translucent box, a one-pixel border in the object's colour,
 * and the centred translated name. When the world, player, sky renderer, target object, position
 * or screen point is missing, it draws nothing.
 */
package dev.rbn.horizon.client.celestial.core.hud;

import dev.rbn.horizon.client.HorizonClient;
import dev.rbn.horizon.client.celestial.CelestialObject;
import dev.rbn.horizon.client.celestial.render.RenderUtil;
import dev.rbn.horizon.client.celestial.rendering.space.InPlanetSkyRenderer;
import dev.rbn.horizon.client.celestial.util.SkyHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5538;
import net.minecraft.class_9779;

import org.joml.Vector2f;
import org.jspecify.annotations.NonNull;

@Environment(EnvType.CLIENT)
public class SpyglassPlanetFinderHud implements HudElement {
	@Override
	public void render(@NonNull class_332 guiGraphics, @NonNull class_9779 deltaTracker) {
		class_310 client = class_310.method_1551();
		InPlanetSkyRenderer skyRenderer = HorizonClient.inPlanetSkyRenderer;
		if (client.field_1687 == null || client.field_1724 == null || skyRenderer == null) return;
		if (!shouldRender(client.field_1724)) return;

		CelestialObject selected = SkyHelper.getLookingAtPlanet(skyRenderer, client.field_1724);
		if (selected == null) return;

		class_243 position = SkyHelper.find(skyRenderer, selected.name());
		if (position == null) return;

		Vector2f screenPos = RenderUtil.worldToScreen(position);
		if (screenPos == null) return;

		// Shift the label 10 pixels down so it sits below the object rather than on top of it.
		screenPos = screenPos.add(0, 10);
		// Builds the translation key from the object's identifier, so namespace horizon and path
		// mars give celestial.horizon.mars.
		class_2561 name = class_2561.method_43471("celestial.%s.%s".formatted(selected.name().method_12836(), selected.name().method_12832()));

		guiGraphics.method_51448().pushMatrix();
		guiGraphics.method_51448().translate(screenPos.x, screenPos.y);

		// The text width in pixels sets the box size, so the label stays centred on the translated
		// origin.
		int width = client.field_1772.method_27525(name);

		// Draws a translucent black background (alpha 0x50) from y -3 to 12; a 40-pixel name gives
		// x from -25 to 25.
		guiGraphics.method_25294(-width / 2 - 5, -3, width / 2 + 5, 12, 0x50000000);

		// Border in the object's colour
		guiGraphics.method_25294(-width / 2 - 5, -3, width / 2 + 5, -2, selected.getColor());
		guiGraphics.method_25294(-width / 2 - 5, 11, width / 2 + 5, 12, selected.getColor());
		guiGraphics.method_25294(-width / 2 - 5, -3, -width / 2 - 4, 12, selected.getColor());
		guiGraphics.method_25294(width / 2 + 4, -3, width / 2 + 5, 12, selected.getColor());

		guiGraphics.method_51439(client.field_1772, name, -(width / 2), 0, selected.getColor(), false);
		// Popping restores the matrix pushed above, so the translation does not carry over to
		// later HUD drawing.
		guiGraphics.method_51448().popMatrix();
	}

	/**
	 * True only when the stack returned by method_6030 holds an item of type class_5538.
	 */
	public boolean shouldRender(class_1657 player) {
		return player.method_6030().method_7909() instanceof class_5538;
	}
}
