/*
 * Holds one public log4j logger, named fine_technology_transformer.
 */
package tornetro.finestuff;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FTClassTransformer
{
	public static Logger logger = LogManager.getLogger("fine_technology_transformer");
}
