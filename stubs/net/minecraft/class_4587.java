// Stand-in for Minecraft's MatrixStack: it counts its pushes and pops.
package net.minecraft;

public class class_4587 {
    public int pushes;
    public int pops;

    public void method_22903() {
        pushes++;
    }

    public void method_22909() {
        pops++;
    }
}
