// Stand-in for the game.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button {
    final Consumer<Button> onPress;
    Component message;
    Button(Component message, Consumer<Button> onPress) { this.message = message; this.onPress = onPress; }
    public static Builder builder(Component message, Consumer<Button> onPress) { return new Builder(new Button(message, onPress)); }
    public void onPress() { onPress.accept(this); }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public record Builder(Button build) {
        /**
         * bounds ignores its arguments here; Minecraft's sets the button's position and size.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }
    }
}
