// Stand-in for the satako library: a screen element that can be hidden and shown.
package tornetro.satako.gui;

public interface Hideable {

	void setHidden();

	void setVisible();
}
