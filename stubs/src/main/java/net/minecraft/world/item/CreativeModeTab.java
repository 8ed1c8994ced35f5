// Stand-in for the game.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public record CreativeModeTab(DisplayItemsGenerator generator) {
    public static Builder builder() { return new Builder(null); }
    public List<Item> getDisplayItems() { List<Item> items = new ArrayList<>(); generator.accept(null, items::add); return items; }
    public record Builder(DisplayItemsGenerator generator) {
        /**
         * The title is dropped; the game's tab keeps it.
         */
        public Builder title(Component title) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { return new Builder(generator); }
        public CreativeModeTab build() { return new CreativeModeTab(generator); }
    }
    public interface DisplayItemsGenerator extends BiConsumer<Object, Consumer<Item>> {}
}
