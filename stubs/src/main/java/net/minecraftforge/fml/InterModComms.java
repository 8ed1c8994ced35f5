// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;

public interface InterModComms {
    List<IMCMessage> SENT = new ArrayList<>();
    /**
     * In this stub the message is only appended to SENT and is never delivered to the target mod.
     */
    static void sendTo(String modId, String method, Supplier<?> thing) { SENT.add(new IMCMessage(modId, method, thing)); }
    record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {}
}
