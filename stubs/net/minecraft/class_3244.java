// Stand-in for Minecraft's ServerPlayNetworkHandler: prints each packet sent to the player.
package net.minecraft;

public record class_3244(String playerName) {

    public void method_14364(class_2596 packet) {
        System.out.println(playerName + " <- " + packet);
    }
}
