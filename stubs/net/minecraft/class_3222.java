// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 {

    /**
     * Random for each object, not taken from a profile.
     */
    private final UUID uuid = UUID.randomUUID();
    public final class_3244 field_13987;

    public class_3222(String name) {
        field_13987 = new class_3244(name);
    }

    public UUID method_5667() {
        return uuid;
    }
}
