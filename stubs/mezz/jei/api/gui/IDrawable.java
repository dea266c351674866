// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): something JEI can draw.
package mezz.jei.api.gui;

public interface IDrawable {

	int getWidth();

	int getHeight();
}
