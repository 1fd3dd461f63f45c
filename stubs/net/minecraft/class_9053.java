// Stand-in for Minecraft's ResourcePackRemoveS2CPacket; an empty id removes every pack.
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

public record class_9053(Optional<UUID> id) implements class_2596 {
}
