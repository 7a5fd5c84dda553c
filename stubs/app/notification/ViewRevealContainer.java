package app.notification;

/**
 * Stand-in for CircularReveal's container type (the library is not served): a layout whose
 * children are drawn through a {@link ViewRevealManager}.
 */
public interface ViewRevealContainer {
    ViewRevealManager getViewRevealManager();
}
