// Stand-in for the satako library: shared colours and the "no owner" UUID.
package tornetro.satako;

import java.awt.Color;
import java.util.UUID;

public class General {

	public static final Color BLUE = new Color(60, 90, 200);
	public static final Color LIGHTGREEN = new Color(120, 230, 120);
	public static final Color PASTEL = new Color(240, 230, 200);
	public static final UUID NULL_UUID = new UUID(0L, 0L);
}
