/*
 * Registers one preview with the projectile preview API, mapping the FT.launcher item to the
 * LauncherPreview class.
 */
package tornetro.finestuff.integration.projectilepreview;

import tornetro.finestuff.FT;
import tornetro.projectile.preview.api.PreviewPlugin;

import java.util.HashMap;
import java.util.Map;

@PreviewPlugin
public class FinePlugin {

    @PreviewPlugin.Registration
    public Map register(){
        // The map is a raw type, so its key and value types are not checked at compile time; a
        // capacity of 1 fits the single entry.
        HashMap previews = new HashMap(1);
        previews.put(FT.launcher, LauncherPreview.class);
        return previews;
    }
}
