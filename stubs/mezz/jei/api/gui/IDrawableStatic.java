// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): a drawable that does not change.
package mezz.jei.api.gui;

public interface IDrawableStatic extends IDrawable {
}
