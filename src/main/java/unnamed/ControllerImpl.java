package unnamed;

/** The window insets controller a soft keyboard controller hands its work to. */
public class ControllerImpl {
}
