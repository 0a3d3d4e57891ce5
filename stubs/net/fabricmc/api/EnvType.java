// Stand-in for the Fabric loader's side marker, written from what the mod names.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
