/*
 * Builds the message that asks Curios to register a head slot type, as a method name and payload
 * pair.
 */
package com.rallato.compat;

import java.util.Map;

import top.theillusivec4.curios.api.SlotTypeMessage;

public final class CuriosCompat {
    public static Map.Entry<String, Object> headSlotRequest() {
        return Map.entry(SlotTypeMessage.REGISTER_TYPE, new SlotTypeMessage.Builder("head").build());
    }
}
