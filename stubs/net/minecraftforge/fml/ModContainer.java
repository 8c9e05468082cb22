// Stand-in for Forge's ModContainer; it is its own mod info here.
package net.minecraftforge.fml;

public record ModContainer(String modId, String getDisplayName) {
    public ModContainer getModInfo() {
        return this;
    }
}
