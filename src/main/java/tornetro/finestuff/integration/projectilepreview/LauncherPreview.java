package tornetro.finestuff.integration.projectilepreview;

/**
 * The launcher's entry in the preview mapping of FinePlugin.
 */
public class LauncherPreview {
}
